/*
 * The full-screen callback that launchIfReady attaches to the cached ad it shows. When the ad
 * appears, it starts loading a replacement. When the ad closes or fails to show, it starts the
 * intent, optionally finishing the activity, sets AdCounter.canShowAd to false and schedules
 * IntervalReset.task.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ShowAndRelaunchCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;
    public final boolean close;
    public final AdConfig config;

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show means no replacement load has started yet, so one begins here before the
        // launch.
        InterstitialAd.load(activity, config.getPrimaryAdId(), InterstitialAds.adRequest, new RelaunchOnFailCallback(this));
        if (close) {
            activity.startActivity(intent);
            activity.finish();

        } else {
            activity.startActivity(intent);

        }
        // A false flag makes launchIfReady skip ads. The delay is the configured seconds times
        // 1000, so "30" runs the task 30000 ms later, and a non-numeric value throws
        // NumberFormatException here.
        AdCounter.canShowAd = false;
        new Handler().postDelayed(IntervalReset.task, 1000 * Long.parseLong(config.getDelaySeconds()));
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (close) {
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
        // Loading begins as soon as the ad is on screen, so the dismissal path needs no load of
        // its own.
        InterstitialAd.load(activity, config.getPrimaryAdId(), InterstitialAds.adRequest, new RelaunchOnShowCallback(this));

    }

    public ShowAndRelaunchCallback(Activity activity, AdConfig config, Intent intent, boolean close) {
        super();
        this.activity = activity;
        this.config = config;
        this.intent = intent;
        this.close = close;
    }

    public void onAdImpression() {
        super.onAdImpression();
    }
}
