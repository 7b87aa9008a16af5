package app.ads.interstitial;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * State shared by every screen: the click counter of the click-count gate and the flag of the
 * interval gate.
 */
public class AdCounter {
    public static int clickCount = 0;
    /**
     * Cleared after an interval-gate ad; IntervalReset.task sets it again.
     */
    public static boolean canShowAd = true;

    /**
     * Opens the stored "Qureka_Link", read at tap time.
     */
    public static void openLink(Context context) {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new AdConfig(context).preferences.getString("Qureka_Link", ""))));
    }
}
