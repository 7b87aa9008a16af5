package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.time.Duration;

import app.ads.interstitial.AdCounter;
import app.ads.interstitial.InterstitialAdHelper;
import app.ads.interstitial.InterstitialAds;
import app.ads.interstitial.SplashAdLoader;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class AdsTest extends AppTestBase {

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void reset() {
        AdCounter.clickCount = 0;
        AdCounter.canShowAd = true;
        InterstitialAds.interstitialAd = null;
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAd.fill = true;
        userPrefs().edit().putString("Ad_Status", "on").putString("Admob_Interstitial_Id", "admob-full")
                .putString("Adx_Interstitial_Id", "adx-full").putString("Splash_Interstitial_Id", "admob-splash")
                .putString("Admob_Banner_Id", "admob-banner").putString("Admob_Native_Id", "admob-native").commit();
    }

    /** Job 13, admob click gate (Click_Count 2): ad on the 0th and 2nd tap, screen on dismiss or failed show, next ad loaded. */
    @Test
    public void clickGateShowsEverySecondNavigation() {
        userPrefs().edit().putString("Ad_Flag", "admob").putString("Click_Flag", "on").putString("Click_Count", "2").commit();
        HomeActivity home = open(new Intent(app(), HomeActivity.class));
        new InterstitialAdHelper().preloadAd(home);
        looper.idle();
        InterstitialAd first = InterstitialAdHelper.interstitialAd;
        assertEquals("admob-full", first.getAdUnitId());

        learnThroughAd(home);
        assertNotSame(first, InterstitialAdHelper.interstitialAd);
        assertEquals("admob-full", InterstitialAdHelper.interstitialAd.getAdUnitId());

        learn(home);
        assertOpenedOnce(home, DLP088.class);

        InterstitialAdHelper.interstitialAd = first; // an ad already shown: the stand-in fails to show it
        learnThroughAd(home);
        assertNotSame(first, InterstitialAdHelper.interstitialAd);
        assertEquals("admob-full", InterstitialAdHelper.interstitialAd.getAdUnitId());
    }

    /** Job 13, adx interval gate: no ad -> at once + Adx id loaded; ad on dismiss; none for Ad_Time_Interval s; then again. */
    @Test
    public void intervalGateWaitsAfterAnAd() {
        userPrefs().edit().putString("Ad_Flag", "adx").putString("Click_Flag", "off").putString("Ad_Time_Interval", "30").commit();
        HomeActivity home = open(new Intent(app(), HomeActivity.class));

        learn(home);
        assertOpenedOnce(home, DLP088.class);
        looper.idle();
        InterstitialAd loaded = InterstitialAds.interstitialAd;
        assertEquals("adx-full", loaded.getAdUnitId());

        learnThroughAd(home);
        InterstitialAd next = InterstitialAds.interstitialAd;
        assertNotSame(loaded, next);

        looper.idleFor(Duration.ofSeconds(29));
        learn(home);
        assertOpenedOnce(home, DLP088.class);
        assertSame(next, InterstitialAds.interstitialAd);

        looper.idleFor(Duration.ofSeconds(1));
        learnThroughAd(home);
    }

    /** Job 13, all four gates: when both reloads fail after an ad shows, or fails to show, the screen still opens once. */
    @Test
    public void failedReloadsOpenScreenOnce() {
        String[][] gates = {{"admob", "on"}, {"admob", "off"}, {"adx", "on"}, {"adx", "off"}};
        for (String[] gate : gates) {
            userPrefs().edit().putString("Ad_Flag", gate[0]).putString("Click_Flag", gate[1]).putString("Click_Count", "1")
                    .putString("Ad_Time_Interval", "0").commit();
            HomeActivity home = open(new Intent(app(), HomeActivity.class));
            InterstitialAd ad = new InterstitialAd("cached");
            InterstitialAd.fill = false;
            for (int show = 0; show < 2; show++) { // the second show of the same ad fails
                InterstitialAdHelper.interstitialAd = ad;
                InterstitialAds.interstitialAd = ad;
                learnThroughAd(home);
            }
        }
    }

    /** Job 13: ads off, or a blank, non-numeric or zero Click_Count, navigates at once and leaves the cached ad unshown. */
    @Test
    public void navigatesAtOnceWithoutAd() {
        userPrefs().edit().putString("Ad_Flag", "adx").putString("Click_Flag", "on").commit();
        HomeActivity home = open(new Intent(app(), HomeActivity.class));
        new InterstitialAds().preloadAd(home);
        looper.idle();
        InterstitialAd cached = InterstitialAds.interstitialAd;
        String[][] cases = {{"off", "2"}, {"on", ""}, {"on", "two"}, {"on", "0"}};
        for (String[] c : cases) {
            userPrefs().edit().putString("Ad_Status", c[0]).putString("Click_Count", c[1]).commit();
            learn(home);
            assertOpenedOnce(home, DLP088.class);
            looper.idle();
            assertNull(c[1], started(home));
            assertSame(cached, InterstitialAds.interstitialAd);
        }
    }

    /** Job 14: with ads on and fill, the Splash_Interstitial_Id ad shows and CDA0045 opens only when it closes. */
    @Test
    public void splashAdShowsBeforeRecorder() throws Exception {
        SA112 splash = splashAfterFailedRequest();
        SplashAdLoader loader = new SplashAdLoader();
        loader.showSplashAd(splash, new Intent(splash, CDA0045.class), true);
        looper.runOneTask(); // the load answers and the ad is shown
        assertEquals("admob-splash", loader.ad.getAdUnitId());
        assertNull(started(splash));
        looper.idle(); // the ad closes
        assertNull(loader.ad);
        assertOpenedOnce(splash, CDA0045.class);
        assertTrue(splash.isFinishing());
    }

    /** Job 14: SA112 opens CDA0045 3.5 s after its failed request, without an ad when there is no fill or ads are off. */
    @Test
    public void splashWithoutAdOpensRecorder() throws Exception {
        String[][] cases = {{"on", "false"}, {"off", "true"}};
        for (String[] c : cases) {
            userPrefs().edit().putString("Ad_Status", c[0]).commit();
            InterstitialAd.fill = Boolean.parseBoolean(c[1]);
            SA112 splash = splashAfterFailedRequest();
            looper.idleFor(Duration.ofMillis(3499));
            assertNull(started(splash));
            looper.idleFor(Duration.ofMillis(1));
            assertOpenedOnce(splash, CDA0045.class);
            assertTrue(splash.isFinishing());
        }
    }

    /** Job 15: ads on puts loading AdViews with the stored ids in Home's banner and native slots; ads off leaves them empty. */
    @Test
    public void bannerAndNativeSlots() {
        HomeActivity home = open(new Intent(app(), HomeActivity.class));
        assertSlot(home, R.id.adaptive_banner, "admob-banner");
        assertSlot(home, R.id.native_container, "admob-native");

        userPrefs().edit().putString("Ad_Status", "off").commit();
        home = open(new Intent(app(), HomeActivity.class));
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adaptive_banner)).getChildCount());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_container)).getChildCount());
    }

    private static void learn(Activity home) {
        home.findViewById(R.id.ll_learn_app).performClick();
    }

    /** A navigation that shows an ad: nothing opens until the ad closes, then DLP088 once. */
    private void learnThroughAd(Activity home) {
        learn(home);
        assertNull(started(home));
        looper.idle();
        assertOpenedOnce(home, DLP088.class);
    }

    private static void assertOpenedOnce(Activity from, Class<?> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        assertNull(started(from));
    }

    private static void assertSlot(Activity activity, int id, String unit) {
        ViewGroup slot = activity.findViewById(id);
        assertEquals(1, slot.getChildCount());
        AdView ad = (AdView) slot.getChildAt(0);
        assertEquals(unit, ad.getAdUnitId());
        assertTrue(ad.isLoading());
    }

    /** SA112 with Base_Url unset, run until its failed config request has posted the 3.5 s launch. */
    private SA112 splashAfterFailedRequest() throws InterruptedException {
        SA112 splash = open(new Intent(app(), SA112.class));
        idleUntil(() -> looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        assertTrue(looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        return splash;
    }
}
