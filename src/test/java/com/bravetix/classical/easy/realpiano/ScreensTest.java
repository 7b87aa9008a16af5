/*
 * Checks navigation across the app's screens: each test opens an activity with AppTestBase.open,
 * clicks views by id, and reads the Intent the activity started to see where the tap led. The
 * shared preferences are written with commit before an activity opens, so values such as Account,
 * Qureka_Flag and Qureka_Link are already stored when the screen reads them. prompts searches the
 * view tree recursively for tap-target prompt views. shownPicture finds the visible slider page
 * through its fragments. assertPromoOpensLink waits for the promo pictures to get drawables and
 * then checks the VIEW intent a tap sends.
 */
package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravetix.classical.easy.realpiano.Admob.BackActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4, 8, 9, 10 and 11: the app's screens and where their taps lead. Ads are off. */
public class ScreensTest extends AppTestBase {

    /**
     * Written to Qureka_Link, and a promo tap must open exactly this Uri.
     */
    private static final String LINK = "https://promo.example/play";

    @Before
    public void adsOff() {
        // commit writes synchronously, so the value is stored before the first activity of the
        // test is created.
        userPrefs().edit().putString("Ad_Status", "off").commit();
    }

    /**
     * Fails with "nothing started" when the activity started nothing. Otherwise it returns the
     * class name of the target component.
     */
    private static String next(Activity activity) {
        Intent intent = started(activity);
        assertNotNull("nothing started", intent);
        return intent.getComponent().getClassName();
    }

    private static void tap(Activity activity, int id) {
        // performClick is true only when a listener is attached. Idling then runs what the click
        // posted.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 3: Start, Share, Rate and More open their screens and links. */
    @Test
    public void startScreenEntries() {
        // Account is the value the More entry puts into its developer page address, which is
        // checked further down.
        userPrefs().edit().putString("Account", "Bravetix").commit();
        SA123 start = open(new Intent(app(), SA123.class));
        tap(start, R.id.img_strat_app);
        assertEquals(HomeActivity.class.getName(), next(start));

        tap(start, R.id.img_share_app);
        Intent chooser = started(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share subject must be the app name, and its text must be non-empty.
        assertEquals(app().getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).isEmpty());

        tap(start, R.id.img_rate_app);
        Intent rate = started(start);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate Uri is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + app().getPackageName()), rate.getData());

        tap(start, R.id.img_more_app);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Bravetix"), started(start).getData());
        // None of the four entries finishes the start screen.
        assertFalse(start.isFinishing());
    }

    /** Job 3: with no market app, Rate toasts instead of crashing. */
    @Test
    public void rateWithoutMarketToasts() {
        SA123 start = open(new Intent(app(), SA123.class));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the market intent fails and the toast path runs.
        shadowOf(app()).checkActivities(true);
        tap(start, R.id.img_rate_app);
        assertEquals("Unable to Find Market App !", ShadowToast.getTextOfLatestToast());
    }

    /** Job 3: Back shows the exit dialog; No closes it, Yes opens BackActivity, which closes the app. */
    @Test
    public void backAsksBeforeLeaving() {
        SA123 start = open(new Intent(app(), SA123.class));
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        // No starts nothing and keeps the start screen open.
        assertNull(started(start));
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // The same dialog object shows again, so the screen reuses one exit dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_yes).performClick();
        Intent back = started(start);
        assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());
        // BackActivity finishes itself as soon as it is opened.
        assertTrue(open(back).isFinishing());
    }

    /** Job 4: Home's four entries open their screens; Back opens SA123 and closes Home. */
    @Test
    public void homeEntries() {
        HomeActivity home = open(new Intent(app(), HomeActivity.class));
        // The two arrays are parallel: entries[i] must lead to screens[i]. The entries are tapped
        // in order on the same Home instance.
        int[] entries = {R.id.ll_learn_app, R.id.ll_piano_app, R.id.ll_ins_app, R.id.ll_record_app};
        Class<?>[] screens = {DLP088.class, RealPianoActivity.class, InstructionActivity.class, DMCRP01.class};
        for (int i = 0; i < entries.length; i++) {
            tap(home, entries[i]);
            assertEquals(screens[i].getName(), next(home));
        }
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertEquals(SA123.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }

    /** The tap-target prompt views in the activity's window. */
    private static int prompts(View view) {
        // Matched by class name string, since the prompt view class is nested inside the library's
        // prompt class.
        int found = view.getClass().getName().equals(
                "uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt$PromptView") ? 1 : 0;
        // Children are searched recursively, so a prompt anywhere under the decor view is counted.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found += prompts(group.getChildAt(i));
            }
        }
        return found;
    }

    /** Job 8: the help prompt shows on the first run only, and the info icon opens the slider. */
    @Test
    public void helpPromptOnceAndInfoOpensSlider() {
        RealPianoActivity piano = open(new Intent(app(), RealPianoActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one prompt must appear on the first run.
        assertEquals(1, prompts(piano.getWindow().getDecorView()));
        // The "firstruns" flag defaults to true when absent, so reading false proves the screen
        // stored that the first run has happened.
        assertFalse(app().getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE)
                .getBoolean("firstruns", true));
        tap(piano, R.id.ic_info);
        assertEquals(DRPI066.class.getName(), next(piano));
        tap(piano, R.id.ic_info1);
        // Without "screenenable", the help icon starts nothing.
        assertNull("help icon opens the slider without screenenable", started(piano));

        // A second open reads the stored flag and must show no prompt.
        RealPianoActivity again = open(new Intent(app(), RealPianoActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prompts(again.getWindow().getDecorView()));
    }

    /** Job 8: with "screenenable" set, the help icon opens the slider. */
    @Test
    public void helpIconOpensSliderWhenEnabled() {
        // Stored before the screen opens, so the help icon's check sees it as true.
        app().getSharedPreferences("Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE).edit()
                .putBoolean("screenenable", true).commit();
        RealPianoActivity piano = open(new Intent(app(), RealPianoActivity.class));
        tap(piano, R.id.ic_info1);
        assertEquals(DRPI066.class.getName(), next(piano));
    }

    /** The picture of the slider page on show (the one resumed fragment). */
    private static int shownPicture(DRPI066 slider) {
        // The fragment manager can hold more pages than the one on show, so the first resumed
        // fragment is taken as the visible page.
        for (Fragment page : slider.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                ImageView image = page.getView().findViewById(R.id.imageView);
                return shadowOf(image.getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Job 9: five pages with their own pictures; Next moves on and the fifth page opens the piano. */
    @Test
    public void introSlider() {
        DRPI066 slider = open(new Intent(app(), DRPI066.class));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = slider.findViewById(R.id.pagerIntroSlider);
        Button next = slider.findViewById(R.id.button);
        // pictures[page] is the picture expected on pager index page.
        int[] pictures = {R.drawable.i1, R.drawable.i2, R.drawable.i3, R.drawable.i4, R.drawable.i5};
        for (int page = 0; page < 5; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(pictures[page], shownPicture(slider));
            // Pages 0 to 3 show Next and start nothing. The four taps bring the pager to index 4.
            if (page < 4) {
                assertEquals("Next", next.getText().toString());
                assertNull(started(slider));
                tap(slider, R.id.button);
            }
        }
        // The fifth page is never tapped. By the time the pager reaches it, the piano screen must
        // already have been started and the label must read Get Started.
        assertEquals("Get Started", next.getText().toString());
        assertEquals(RealPianoActivity.class.getName(), next(slider));
    }

    /** Checks both promo pictures are shown with an image, and a tap opens Qureka_Link. */
    private static void assertPromoOpensLink(Activity screen) throws InterruptedException {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative2).getVisibility());
        ImageView one = screen.findViewById(R.id.qureka_gif1);
        ImageView two = screen.findViewById(R.id.qureka_gif2);
        // The pictures get their drawables only some time after the screen is created, so the
        // looper is idled until both have one.
        idleUntil(() -> one.getDrawable() != null && two.getDrawable() != null);
        assertNotNull(one.getDrawable());
        assertNotNull(two.getDrawable());
        // Only the first picture is tapped.
        tap(screen, R.id.qureka_gif1);
        Intent link = started(screen);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(LINK), link.getData());
    }

    /** Opens the screen with the given Qureka_Flag. */
    private static Activity openWithPromo(Class<? extends Activity> screen, String flag) {
        // Flag and link go in one commit, so the screen never sees one without the other.
        userPrefs().edit().putString("Qureka_Flag", flag).putString("Qureka_Link", LINK).commit();
        return open(new Intent(app(), screen));
    }

    /** Job 10: DLP088 shows the learner book and, for qureka or predchamp, the promo pictures. */
    @Test
    public void learnBook() throws Exception {
        // Both flag values must give the same result.
        for (String flag : new String[]{"qureka", "predchamp"}) {
            DLP088 book = (DLP088) openWithPromo(DLP088.class, flag);
            // The PDF view must have loaded a two-page book.
            assertEquals(2, ((PDFView) book.findViewById(R.id.pdfv)).getPageCount());
            assertPromoOpensLink(book);
        }
    }

    /** Job 11: InstructionActivity shows the promo pictures for qureka or predchamp. */
    @Test
    public void instructions() throws Exception {
        for (String flag : new String[]{"qureka", "predchamp"}) {
            assertPromoOpensLink(openWithPromo(InstructionActivity.class, flag));
        }
    }

    /** Jobs 10 and 11: any other Qureka_Flag hides the promo pictures. */
    @Test
    public void promoHiddenForOtherFlags() {
        for (Class<? extends Activity> screen : List.of(DLP088.class, InstructionActivity.class)) {
            // "none" is used as an example of any value other than qureka or predchamp. Both promo
            // containers must be GONE for it.
            Activity activity = openWithPromo(screen, "none");
            assertEquals(View.GONE, activity.findViewById(R.id.relative1).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.relative2).getVisibility());
        }
    }
}
