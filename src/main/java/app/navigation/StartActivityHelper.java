package app.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent, then finishes the calling activity when finish is true.
 */
public class StartActivityHelper {

    public static void start(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
