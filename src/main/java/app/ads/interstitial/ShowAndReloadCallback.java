/*
 * The full-screen callback that launchWithAd attaches to the cached ad it shows. When the ad
 * appears, it starts a replacement load through ReloadOnShowCallback. When the ad closes or fails
 * to show, it starts the intent, optionally finishing the activity, clears AdCounter.canShowAd and
 * schedules IntervalReset.task.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ShowAndReloadCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfter;
    public final AdConfig config;

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show means no replacement load has started, so ReloadOnFailCallback gets one
        // here, before the launch.
        InterstitialAd.load(activity, config.getPrimaryAdId(), InterstitialAds.adRequest, new ReloadOnFailCallback(this));
        if (finishAfter) {
            activity.startActivity(intent);
            activity.finish();

        } else {
            activity.startActivity(intent);

        }
        // canShowAd is read by launchIfReady, not by the click-count test in launchWithAd. A
        // config delay of "5" posts the task 5000 ms later, and a non-numeric value throws
        // NumberFormatException.
        AdCounter.canShowAd = false;
        new Handler().postDelayed(IntervalReset.task, 1000 * Long.parseLong(config.getDelaySeconds()));
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (finishAfter) {
            activity.startActivity(intent);
            activity.finish();

        } else {
            activity.startActivity(intent);

        }
        AdCounter.canShowAd = false;
        new Handler().postDelayed(IntervalReset.task, 1000 * Long.parseLong(config.getDelaySeconds()));
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // The load starts while the ad is still on screen, so the cache may already hold a new ad
        // when the user returns.
        InterstitialAd.load(activity, config.getPrimaryAdId(), InterstitialAds.adRequest, new ReloadOnShowCallback(this));

    }

    public ShowAndReloadCallback(Activity activity, AdConfig config, Intent intent, boolean finishAfter) {
        super();
        this.activity = activity;
        this.config = config;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    public void onAdImpression() {
        super.onAdImpression();
    }
}
