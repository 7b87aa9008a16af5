/*
 * The splash ad's load callback. It remembers which loader, activity, intent and finish flag the
 * load was for. On success it stores the ad in the loader, shows it and attaches
 * DismissFlowCallback, which starts the intent later. On failure it starts the intent at once.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashAdHolder extends InterstitialAdLoadCallback {
    public final SplashAdLoader outer;
    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfter;

    public SplashAdHolder(SplashAdLoader outer, Activity activity, Intent intent, boolean finishAfter) {
        super();
        this.outer = outer;
        this.activity = activity;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        outer.ad = ad;
        // The ad is shown before its full-screen callback is set, and the callback receives this
        // holder for the later launch.
        ad.show(activity);
        outer.ad.setFullScreenContentCallback(new DismissFlowCallback(this));
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The loader keeps no stale ad after a failed load.
        outer.ad = null;
        if (finishAfter) {
            activity.startActivity(intent);
            activity.finish();

        } else {
            activity.startActivity(intent);

        }

    }
}
