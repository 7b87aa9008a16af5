/*
 * A dialog dismiss listener that starts the stored intent from the stored activity whenever the
 * dialog closes, by any route.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class DismissLaunchListener implements DialogInterface.OnDismissListener {
    public final boolean close;
    public final Activity activity;
    public final Intent intent;


    public void onDismiss(DialogInterface dialog) {
        // Both branches call startActivity first, so the next screen is requested before finish
        // closes the current one.
        if (this.close) {
            activity.startActivity(intent);
            activity.finish();

        } else {
            activity.startActivity(intent);

        }

    }

    public DismissLaunchListener(boolean close, Activity activity, Intent intent) {
        super();
        this.close = close;
        this.activity = activity;
        this.intent = intent;
    }
}
