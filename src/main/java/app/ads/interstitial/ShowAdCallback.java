/*
 * Handles the full-screen events of an ad shown by showAdOrStart. It starts the pending intent
 * once the ad is dismissed or fails to show, finishing the calling activity when finishAfter is
 * set. It also starts a replacement load from the primary unit into InterstitialAdHelper's cache,
 * through ReloadOnShowCallback when the ad appears or ReloadOnFailCallback when it fails, and
 * either one tries the fallback unit once.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ShowAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdConfig config;
    public final Intent intent;
    public final boolean finishAfter;

    public ShowAdCallback(Activity activity, AdConfig config, Intent intent, boolean finishAfter) {
        this.activity = activity;
        this.config = config;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (finishAfter) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The replacement load starts before navigating, with the same activity as its context;
        // the intent is still started here because a failed show brings no dismissal event.
        InterstitialAd.load(activity, config.getAdUnitId(), InterstitialAdHelper.adRequest, new ReloadOnFailCallback(this));
        if (finishAfter) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Reloading as soon as the ad appears lets the next matching call find a fresh ad in the
        // cache, while the intent waits for the dismissal.
        InterstitialAd.load(activity, config.getAdUnitId(), InterstitialAdHelper.adRequest, new ReloadOnShowCallback(this));
    }
}
