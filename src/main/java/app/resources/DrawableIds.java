/*
 * Maps each named drawable entry to an int identifier through public static final fields, in the
 * same two forms as the dimension identifiers: an ascending run of initialised constants, then
 * blank finals that the static block fills in. Only the initialised fields are compile-time
 * constants that get copied into reading classes. The forty-four static-block fields are read from
 * this class at run time and become available once it is initialised. Together the two sets
 * interleave into one ascending range with no shared value.
 */
package app.resources;

/**
 * The class is final and has no instance fields, so it cannot be subclassed, and any instance made
 * by Java's default public constructor holds nothing.
 */
public final class DrawableIds {
  /**
   * 0x7f070006, one below this first inline value, belongs to abc_ab_share_pack_mtrl_alpha in the
   * static block. The lowest identifier in the class is therefore assigned there rather than here.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  /**
   * Between 0x7f070007 above and 0x7f07000b here lie three values. The static block gives them to
   * the borderless button and to the two check button fields.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  /**
   * 0x7f07000d through 0x7f070010 are skipped before this line. The static block gives them to the
   * colored button, the default button shape and the two radio button fields.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  /**
   * 0x7f070015 to 0x7f070017 before this value go to the three abc_cab_background fields in the
   * static block. 0x7f070019 and 0x7f07001a after it go to the dialog background and the edit
   * text.
   */
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  /**
   * 0x7f07002b, between the list divider above and this value, belongs to
   * abc_list_divider_mtrl_alpha. The two list divider entries are therefore split between the
   * inline run and the static block.
   */
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  /**
   * From 0x7f070035 to 0x7f07003b the run skips five values. They go to the hard-key menu and
   * popup backgrounds and the three rating bar fields, all set in the static block.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  /**
   * Here the inline run skips 0x7f070040 to 0x7f070049. These ten values are assigned in the
   * static block to the seekbar, spinner, star, switch and tab indicator fields.
   */
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_vector_test = 0x7f070054;
  /**
   * The run jumps from 0x7f070054 to 0x7f070061, and no field in this class takes any value
   * between them.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070061;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070062;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070063;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070064;
  public static final int btn_radio_off_mtrl = 0x7f070065;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070066;
  public static final int btn_radio_on_mtrl = 0x7f070067;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070068;
  public static final int notification_action_background = 0x7f0700ee;
  public static final int notification_bg = 0x7f0700ef;
  public static final int notification_bg_low = 0x7f0700f0;
  public static final int notification_bg_low_normal = 0x7f0700f1;
  public static final int notification_bg_low_pressed = 0x7f0700f2;
  public static final int notification_bg_normal = 0x7f0700f3;
  public static final int notification_bg_normal_pressed = 0x7f0700f4;
  public static final int notification_icon_background = 0x7f0700f5;
  public static final int notification_template_icon_bg = 0x7f0700f6;
  public static final int notification_template_icon_low_bg = 0x7f0700f7;
  public static final int notification_tile_bg = 0x7f0700f8;
  public static final int notify_panel_notification_icon_bg = 0x7f0700f9;
  /**
   * These are the last two inline values. Nothing in the class uses the values between 0x7f0700f9
   * above and 0x7f07012c here.
   */
  public static final int tooltip_frame_dark = 0x7f07012c;
  public static final int tooltip_frame_light = 0x7f07012d;

  /**
   * These forty-four blank finals must each be assigned exactly once in the static block. They are
   * not compile-time constants, so a switch cannot use them as case labels, and readers pick up a
   * changed value without being recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_star_black_48dp;
  public static final int abc_star_half_black_48dp;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl;
  public static final int abc_text_select_handle_middle_mtrl;
  public static final int abc_text_select_handle_right_mtrl;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;

  static {
    // Runs once when the class is initialised, which reading one of these fields triggers and
    // reading an inline constant does not. The order of the assignments has no effect, because no
    // field is read during the block.
    abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    abc_btn_borderless_material = 0x7f070008;
    abc_btn_check_material = 0x7f070009;
    abc_btn_check_material_anim = 0x7f07000a;
    abc_btn_colored_material = 0x7f07000d;
    abc_btn_default_mtrl_shape = 0x7f07000e;
    abc_btn_radio_material = 0x7f07000f;
    abc_btn_radio_material_anim = 0x7f070010;
    abc_cab_background_internal_bg = 0x7f070015;
    abc_cab_background_top_material = 0x7f070016;
    abc_cab_background_top_mtrl_alpha = 0x7f070017;
    abc_dialog_material_background = 0x7f070019;
    abc_edit_text_material = 0x7f07001a;
    abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    abc_list_divider_mtrl_alpha = 0x7f07002b;
    abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    abc_popup_background_mtrl_mult = 0x7f070037;
    abc_ratingbar_indicator_material = 0x7f070038;
    abc_ratingbar_material = 0x7f070039;
    abc_ratingbar_small_material = 0x7f07003a;
    abc_seekbar_thumb_material = 0x7f070040;
    abc_seekbar_tick_mark_material = 0x7f070041;
    abc_seekbar_track_material = 0x7f070042;
    abc_spinner_mtrl_am_alpha = 0x7f070043;
    abc_spinner_textfield_background_material = 0x7f070044;
    abc_star_black_48dp = 0x7f070045;
    abc_star_half_black_48dp = 0x7f070046;
    abc_switch_thumb_material = 0x7f070047;
    abc_switch_track_mtrl_alpha = 0x7f070048;
    abc_tab_indicator_material = 0x7f070049;
    abc_text_cursor_material = 0x7f07004b;
    abc_text_select_handle_left_mtrl = 0x7f07004c;
    abc_text_select_handle_middle_mtrl = 0x7f07004d;
    abc_text_select_handle_right_mtrl = 0x7f07004e;
    abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    abc_textfield_default_mtrl_alpha = 0x7f070050;
    abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    // This is the last assignment, and its value 0x7f070053 sits just below abc_vector_test's
    // 0x7f070054. A new entry therefore cannot take the next number up without clashing.
    abc_textfield_search_material = 0x7f070053;
  }
}
