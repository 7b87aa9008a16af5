/*
 * Gives each named dimension entry a fixed int identifier through public static final fields in
 * one class with no methods. Most fields get their value in the declaration, so they are
 * compile-time constants that javac copies into every class that reads them. The fifteen others
 * are blank finals set once in the static block and read from this class at run time, after it is
 * initialised. The inline values run in ascending order, and the static-block values fill the
 * holes in that run or follow its end, so within the class no two fields share a value.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so it cannot be subclassed, but Java still
 * supplies a public no-argument constructor. Every field is static, so an instance made that way
 * carries no state of its own.
 */
public final class DimenIds {
  /**
   * Because this initializer is a constant expression, the field is a compile-time constant. A
   * class that reads it gets the number copied in when it is compiled, so a change to the value
   * here only reaches that class after it is recompiled too.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f0602f8;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f0602f9;
  public static final int abc_action_bar_default_height_material = 0x7f0602fa;
  public static final int abc_action_bar_default_padding_end_material = 0x7f0602fb;
  public static final int abc_action_bar_default_padding_start_material = 0x7f0602fc;
  public static final int abc_action_bar_elevation_material = 0x7f0602fd;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0602fe;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f0602ff;
  /**
   * The inline run skips from 0x7f060300 here to 0x7f060303 on the next line. The two values in
   * between, 0x7f060301 and 0x7f060302, go to the stacked action bar fields set in the static
   * block.
   */
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f060300;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060303;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060304;
  public static final int abc_action_button_min_height_material = 0x7f060305;
  public static final int abc_action_button_min_width_material = 0x7f060306;
  public static final int abc_action_button_min_width_overflow_material = 0x7f060307;
  public static final int abc_alert_dialog_button_bar_height = 0x7f060308;
  public static final int abc_alert_dialog_button_dimen = 0x7f060309;
  public static final int abc_button_inset_horizontal_material = 0x7f06030a;
  public static final int abc_button_inset_vertical_material = 0x7f06030b;
  public static final int abc_button_padding_horizontal_material = 0x7f06030c;
  public static final int abc_button_padding_vertical_material = 0x7f06030d;
  /**
   * The run jumps from 0x7f06030d to 0x7f060310. The static block gives 0x7f06030e and 0x7f06030f
   * to abc_cascading_menus_min_smallest_width and abc_config_prefDialogWidth.
   */
  public static final int abc_control_corner_material = 0x7f060310;
  public static final int abc_control_inset_material = 0x7f060311;
  public static final int abc_control_padding_material = 0x7f060312;
  public static final int abc_dialog_corner_radius_material = 0x7f060313;
  public static final int abc_dialog_fixed_height_major = 0x7f060314;
  public static final int abc_dialog_fixed_height_minor = 0x7f060315;
  public static final int abc_dialog_fixed_width_major = 0x7f060316;
  public static final int abc_dialog_fixed_width_minor = 0x7f060317;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060318;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f060319;
  public static final int abc_dialog_min_width_major = 0x7f06031a;
  public static final int abc_dialog_min_width_minor = 0x7f06031b;
  public static final int abc_dialog_padding_material = 0x7f06031c;
  public static final int abc_dialog_padding_top_material = 0x7f06031d;
  public static final int abc_dialog_title_divider_material = 0x7f06031e;
  /**
   * The int here is the identifier of the entry, not an alpha amount. Using it directly as a
   * fraction or a size would apply the identifier number itself.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f06031f;
  public static final int abc_disabled_alpha_material_light = 0x7f060320;
  /**
   * 0x7f060321 and 0x7f060322 fall between the previous value and this one. The static block
   * assigns them to the icon width and left text padding of the same dropdown item, so the item's
   * left and right padding are declared in different places.
   */
  public static final int abc_dropdownitem_text_padding_right = 0x7f060323;
  public static final int abc_edit_text_inset_bottom_material = 0x7f060324;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f060325;
  public static final int abc_edit_text_inset_top_material = 0x7f060326;
  public static final int abc_floating_window_z = 0x7f060327;
  public static final int abc_list_item_height_large_material = 0x7f060328;
  public static final int abc_list_item_height_material = 0x7f060329;
  public static final int abc_list_item_height_small_material = 0x7f06032a;
  public static final int abc_list_item_padding_horizontal_material = 0x7f06032b;
  public static final int abc_panel_menu_list_width = 0x7f06032c;
  public static final int abc_progress_bar_height_material = 0x7f06032d;
  /**
   * 0x7f06032e and 0x7f06032f are skipped between the progress bar height and this value. They are
   * the two search view sizes set in the static block.
   */
  public static final int abc_seekbar_track_background_height_material = 0x7f060330;
  public static final int abc_seekbar_track_progress_height_material = 0x7f060331;
  public static final int abc_select_dialog_padding_start_material = 0x7f060332;
  /**
   * The step from 0x7f060332 to 0x7f060336 leaves three values free here. The three abc_star
   * fields in the static block take them.
   */
  public static final int abc_switch_padding = 0x7f060336;
  public static final int abc_text_size_body_1_material = 0x7f060337;
  public static final int abc_text_size_body_2_material = 0x7f060338;
  public static final int abc_text_size_button_material = 0x7f060339;
  public static final int abc_text_size_caption_material = 0x7f06033a;
  public static final int abc_text_size_display_1_material = 0x7f06033b;
  public static final int abc_text_size_display_2_material = 0x7f06033c;
  public static final int abc_text_size_display_3_material = 0x7f06033d;
  public static final int abc_text_size_display_4_material = 0x7f06033e;
  public static final int abc_text_size_headline_material = 0x7f06033f;
  public static final int abc_text_size_large_material = 0x7f060340;
  public static final int abc_text_size_medium_material = 0x7f060341;
  public static final int abc_text_size_menu_header_material = 0x7f060342;
  public static final int abc_text_size_menu_material = 0x7f060343;
  public static final int abc_text_size_small_material = 0x7f060344;
  public static final int abc_text_size_subhead_material = 0x7f060345;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f060346;
  public static final int abc_text_size_title_material = 0x7f060347;
  public static final int abc_text_size_title_material_toolbar = 0x7f060348;
  /**
   * The inline run jumps from 0x7f060348 to 0x7f060361 here, and no field in this class takes any
   * value between them.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f060361;
  public static final int compat_button_inset_vertical_material = 0x7f060362;
  public static final int compat_button_padding_horizontal_material = 0x7f060363;
  public static final int compat_button_padding_vertical_material = 0x7f060364;
  public static final int compat_control_corner_material = 0x7f060365;
  public static final int compat_notification_large_icon_max_height = 0x7f060366;
  public static final int compat_notification_large_icon_max_width = 0x7f060367;
  public static final int disabled_alpha_material_dark = 0x7f060398;
  public static final int disabled_alpha_material_light = 0x7f060399;
  public static final int highlight_alpha_material_colored = 0x7f06039f;
  public static final int highlight_alpha_material_dark = 0x7f0603a0;
  public static final int highlight_alpha_material_light = 0x7f0603a1;
  public static final int hint_alpha_material_dark = 0x7f0603a2;
  public static final int hint_alpha_material_light = 0x7f0603a3;
  public static final int hint_pressed_alpha_material_dark = 0x7f0603a4;
  public static final int hint_pressed_alpha_material_light = 0x7f0603a5;
  public static final int notification_action_icon_size = 0x7f06048f;
  public static final int notification_action_text_size = 0x7f060490;
  public static final int notification_big_circle_margin = 0x7f060491;
  public static final int notification_content_margin_start = 0x7f060492;
  public static final int notification_large_icon_height = 0x7f060493;
  public static final int notification_large_icon_width = 0x7f060494;
  public static final int notification_main_column_padding_top = 0x7f060495;
  public static final int notification_media_narrow_margin = 0x7f060496;
  public static final int notification_right_icon_size = 0x7f060497;
  public static final int notification_right_side_padding_top = 0x7f060498;
  public static final int notification_small_icon_background_padding = 0x7f060499;
  public static final int notification_small_icon_size_as_large = 0x7f06049a;
  public static final int notification_subtext_size = 0x7f06049b;
  public static final int notification_top_pad = 0x7f06049c;
  public static final int notification_top_pad_large_text = 0x7f06049d;
  /**
   * Only part of the tooltip group is inline. 0x7f0604b3 and 0x7f0604b4 sit between tooltip_margin
   * and tooltip_vertical_padding, and 0x7f0604b6 and 0x7f0604b7 come after it; the static block
   * sets all four.
   */
  public static final int tooltip_corner_radius = 0x7f0604b0;
  public static final int tooltip_horizontal_padding = 0x7f0604b1;
  public static final int tooltip_margin = 0x7f0604b2;
  public static final int tooltip_vertical_padding = 0x7f0604b5;

  /**
   * These are blank finals with no initializer, so each must be assigned exactly once in the
   * static block below or compilation fails. They are not compile-time constants, so readers load
   * them from this class at run time and they cannot serve as case labels in a switch.
   */
  public static final int abc_action_bar_stacked_max_height;
  public static final int abc_action_bar_stacked_tab_max_width;
  public static final int abc_cascading_menus_min_smallest_width;
  public static final int abc_config_prefDialogWidth;
  public static final int abc_dropdownitem_icon_width;
  public static final int abc_dropdownitem_text_padding_left;
  public static final int abc_search_view_preferred_height;
  public static final int abc_search_view_preferred_width;
  public static final int abc_star_big;
  public static final int abc_star_medium;
  public static final int abc_star_small;
  public static final int tooltip_precise_anchor_extra_offset;
  public static final int tooltip_precise_anchor_threshold;
  public static final int tooltip_y_offset_non_touch;
  public static final int tooltip_y_offset_touch;

  static {
    // The block runs once, when the class is initialised, which happens the first time one of
    // these fifteen fields is read. Reading an inline constant above does not by itself start that
    // initialisation, because its value is already copied into the reader.
    abc_action_bar_stacked_max_height = 0x7f060301;
    abc_action_bar_stacked_tab_max_width = 0x7f060302;
    abc_cascading_menus_min_smallest_width = 0x7f06030e;
    abc_config_prefDialogWidth = 0x7f06030f;
    abc_dropdownitem_icon_width = 0x7f060321;
    abc_dropdownitem_text_padding_left = 0x7f060322;
    abc_search_view_preferred_height = 0x7f06032e;
    abc_search_view_preferred_width = 0x7f06032f;
    abc_star_big = 0x7f060333;
    abc_star_medium = 0x7f060334;
    abc_star_small = 0x7f060335;
    tooltip_precise_anchor_extra_offset = 0x7f0604b3;
    tooltip_precise_anchor_threshold = 0x7f0604b4;
    tooltip_y_offset_non_touch = 0x7f0604b6;
    // This is the highest value in the class. A new assignment here must pick a value that no
    // inline field or other static-block field already uses, since nothing in the class checks for
    // a clash.
    tooltip_y_offset_touch = 0x7f0604b7;
  }
}
