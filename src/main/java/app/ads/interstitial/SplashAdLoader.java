/*
 * Shows an interstitial before a launch, usually from a splash screen. It reads the switch and the
 * ad id straight from the "USER PREFS" preferences. It loads a fresh ad on each call and lets
 * SplashAdHolder show it or start the intent. The ad field is shared with SplashAdHolder and
 * DismissFlowCallback.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SplashAdLoader {
    public InterstitialAd ad;

    public void showSplashAd(final Activity activity, final Intent intent, final boolean finishAfter) {
        SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // A missing Ad_Status reads as empty, does not match "on", and takes the direct launch.
        if (prefs.getString("Ad_Status", "").equalsIgnoreCase("on")) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, prefs.getString("Splash_Interstitial_Id", ""), adRequest, new SplashAdHolder(this, activity, intent, finishAfter));
        } else {
            activity.startActivity(intent);
            if (finishAfter) {
                activity.finish();
            }
        }
    }
}
