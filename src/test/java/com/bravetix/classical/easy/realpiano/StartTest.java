/*
 * Runs the launch path from the launcher activity against a local ConfigServer. The server's URL
 * is written to the Base_Url preference first, and the test then idles the main looper until the
 * fetched record's values show up in the user preferences. reset clears the static interstitial
 * slots of InterstitialAds and InterstitialAdHelper and the fill flag on InterstitialAd, so each
 * test sees only the preloads it caused. Other tests cover the offline path of SA112 and call
 * ConfigRequest.parseNetworkResponse directly to check the cache entries built from response
 * headers. Every server is stopped in a finally block.
 */
package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ads.interstitial.InterstitialAdHelper;
import app.ads.interstitial.InterstitialAds;
import app.remote.config.ConfigRequest;
import com.nabinbhandari.android.permissions.Permissions;
import config.server.ConfigServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    @Before
    public void reset() {
        // These static fields outlive a test, so an ad kept from an earlier test would otherwise
        // satisfy the non-null checks.
        InterstitialAds.interstitialAd = null;
        InterstitialAdHelper.interstitialAd = null;
        // Tests that expect an ad to be preloaded set this back to true.
        com.google.android.gms.ads.interstitial.InterstitialAd.fill = false;
    }

    /** Starts the launcher against a config server answering the record; returns the splash. */
    static Activity splashWith(ConfigServer server) throws Exception {
        // Committed before launch, so the launcher fetches its record from this server.
        userPrefs().edit().putString("Base_Url", server.url()).commit();
        return launch();
    }

    /** Starts from the launcher with the config stand-in, and prints each screen on the way to SA123. */
    @Test
    public void tour() throws Exception {
        ConfigServer server = ConfigServer.start(record().put("account", "Bravetix"));
        try {
            Activity splash = splashWith(server);
            System.out.println("screen: " + splash.getClass().getSimpleName());
            // The test waits for Click_Count and then checks that it and Account were both stored
            // from the record.
            idleUntil(() -> userPrefs().contains("Click_Count"));
            assertEquals("Bravetix", userPrefs().getString("Account", null));
            assertEquals("click", userPrefs().getString("Click_Count", null));
            // 3500 ms is the point at which the splash starts its next screen.
            // recordWithMissingField shows nothing started at 3400 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            Activity permission = open(started(splash));
            System.out.println("screen: " + permission.getClass().getSimpleName());
            // The grant is made in the shadow app, and the result is then delivered with
            // Permissions.REQUEST_CODE, as the system would after its dialog.
            String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            shadowOf(app()).grantPermissions(storage);
            permission.onRequestPermissionsResult(Permissions.REQUEST_CODE, storage,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            Activity start = open(started(permission));
            System.out.println("screen: " + start.getClass().getSimpleName());
            assertTrue(start instanceof SA123);
            // The permission screen must finish once it has started SA123.
            assertTrue(permission.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** A record with a missing field keeps the keys stored before it, and the splash still moves on. */
    @Test
    public void recordWithMissingField() throws Exception {
        JSONObject record = record();
        // Drops the "pp" field, which is why Privacy_Policy is never stored.
        record.remove("pp");
        ConfigServer server = ConfigServer.start(record);
        try {
            Activity splash = splashWith(server);
            idleUntil(() -> userPrefs().contains("Account"));
            // At 3400 ms nothing has started yet. After 100 ms more, at 3500 ms, CDA0045 is
            // started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
            assertNull(started(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(CDA0045.class.getName(), started(splash).getComponent().getClassName());
            assertFalse(userPrefs().contains("Privacy_Policy"));
        } finally {
            server.stop();
        }
    }

    /** The record's Adstyle and Ad_Flag pick the ad network(s) to preload. */
    @Test
    public void preloadPicksNetwork() throws Exception {
        com.google.android.gms.ads.interstitial.InterstitialAd.fill = true;
        // Each case is Adstyle, Adflag and the expected slots: "ads" means the InterstitialAds
        // slot is filled, "helper" means the InterstitialAdHelper slot is. For example, ALT with
        // admob expects both.
        String[][] cases = {{"Normal", "adx", "ads"}, {"Normal", "admob", "helper"}, {"ALT", "admob", "ads helper"}};
        for (String[] c : cases) {
            // @Before runs once per test method, so each case clears the slots and the fill flag
            // itself and then sets fill again.
            reset();
            com.google.android.gms.ads.interstitial.InterstitialAd.fill = true;
            ConfigServer server = ConfigServer.start(record().put("Adstatus", "on").put("Adstyle", c[0]).put("Adflag", c[1]));
            try {
                splashWith(server);
                // The wait also requires the stored Adstyle to equal this case's value, so a value
                // from an earlier case cannot end the wait.
                idleUntil(() -> userPrefs().getString("Adstyle", "").equals(c[0]) && userPrefs().contains("Click_Count"));
                shadowOf(Looper.getMainLooper()).idle();
                // The message is the case's expected text, so a failure names the case.
                assertEquals(c[2], c[2].contains("ads"), InterstitialAds.interstitialAd != null);
                assertEquals(c[2], c[2].contains("helper"), InterstitialAdHelper.interstitialAd != null);
            } finally {
                server.stop();
                // Clears every preference, so the next case starts with none of this case's
                // record.
                userPrefs().edit().clear().commit();
            }
        }
    }

    /** Without a network: a toast and a dialog that can't be cancelled; OK opens Settings and closes. */
    @Test
    public void noNetwork() {
        // The activity is built but not created, so the network state can be cleared before
        // onCreate reads it.
        ActivityController<SA112> controller = Robolectric.buildActivity(SA112.class);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Activity.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SA112 splash = controller.setup().get();
        assertEquals("No Network Present!!", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must not be cancellable, so OK is the only way past it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    /**
     * Headers come as alternating name and value arguments. An odd count throws on headers[i + 1].
     */
    static Response<String> parse(String... headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        // The request gets method 0, an empty URL and null listeners, since only
        // parseNetworkResponse is used. The body is always "{}" with status 200.
        return new ConfigRequest(0, "", null, null)
                .parseNetworkResponse(new NetworkResponse(200, "{}".getBytes(StandardCharsets.UTF_8), map, false));
    }

    /** ConfigRequest's cache headers: no-cache/no-store, max-age with stale-while-revalidate or must-revalidate, Expires against Date. */
    @Test
    public void cacheHeaders() {
        // no-cache wins over max-age, so no cache entry is made.
        assertNull(parse("Cache-Control", "max-age=60, no-cache").cacheEntry);
        assertNull(parse("Cache-Control", "no-store").cacheEntry);
        // no-store drops only the cache entry. The body is still returned.
        assertEquals("{}", parse("Cache-Control", "no-store").result);
        // Taken before each parse, so the TTL checks allow 1000 ms of slack.
        long now = System.currentTimeMillis();
        Cache.Entry stale = parse("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "v1").cacheEntry;
        assertEquals(now + 60000, stale.softTtl, 1000);
        // stale-while-revalidate=30 adds 30000 ms to the hard TTL, giving ttl = now + 90000.
        assertEquals(stale.softTtl + 30000, stale.ttl);
        assertEquals("v1", stale.etag);
        Cache.Entry strict = parse("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate").cacheEntry;
        // must-revalidate cancels the stale window, so ttl equals softTtl.
        assertEquals(strict.softTtl, strict.ttl);
        // Expires is 10 minutes after Date, so softTtl is about now + 600000 measured from the
        // local clock, and ttl equals it.
        Cache.Entry dated = parse("Date", "Thu, 01 Jan 2026 00:00:00 GMT", "Expires", "Thu, 01 Jan 2026 00:10:00 GMT").cacheEntry;
        assertEquals(now + 600000, dated.softTtl, 1000);
        assertEquals(dated.softTtl, dated.ttl);
        // Without any header an entry is still made, with softTtl 0, so it is already expired.
        Cache.Entry none = parse().cacheEntry;
        assertNotNull(none);
        assertEquals(0, none.softTtl);
    }
}
