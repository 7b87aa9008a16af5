package com.bravetix.classical.easy.realpiano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's screens the way Android does: the launcher activity from the manifest, then each
 * intent an activity starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The fields of a config record, as ConfigRequest reads them. */
    static final String[] FIELDS = {"Adflag", "Adtime", "Adstyle", "Adstatus", "account", "pp", "qureka", "qureka-link",
            "slide-flag", "admob-splash", "admob-full", "admob-native", "admob-banner", "admob-open", "adx-full",
            "adx-native", "adx-banner", "adx-open", "clickflag", "click"};

    /** A config record with every field set to its own name, ads off. */
    static JSONObject record() throws JSONException {
        JSONObject record = new JSONObject();
        for (String field : FIELDS) {
            record.put(field, field);
        }
        return record.put("Adstatus", "off");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences userPrefs() {
        return app().getSharedPreferences("USER PREFS", 0);
    }

    /** The activity the manifest names as MAIN/LAUNCHER, created, started and resumed. */
    static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        return open(main.setClassName(app(), info.activityInfo.name));
    }

    /** Builds and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent the activity started, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, with short sleeps for background threads, until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
