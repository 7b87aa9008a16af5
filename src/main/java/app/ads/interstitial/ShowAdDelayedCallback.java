/*
 * Handles the full-screen events of an ad shown by showAdIfEnabled. Like ShowAdCallback, it starts
 * the pending intent on dismissal or show failure and reloads through DelayedReloadOnShowCallback
 * or DelayedReloadOnFailCallback. In both end cases it also clears AdCounter.canShowAd, which
 * stops showAdIfEnabled from showing ads, and posts IntervalReset.task to run after the configured
 * number of seconds.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ShowAdDelayedCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdConfig config;
    public final Intent intent;
    public final boolean finishAfter;

    public ShowAdDelayedCallback(Activity activity, AdConfig config, Intent intent, boolean finishAfter) {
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
        // The flag is cleared only after the intent has started. new Handler() binds to the
        // calling thread's Looper, so the task is posted to that thread.
        AdCounter.canShowAd = false;
        // The delay is converted from seconds to milliseconds, so 30 becomes 30000.
        // Long.parseLong throws NumberFormatException if the value is not a whole number.
        new Handler().postDelayed(IntervalReset.task, Long.parseLong(config.getDelaySeconds())
                * 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAd.load(activity, config.getAdUnitId(), InterstitialAdHelper.adRequest, new DelayedReloadOnFailCallback(this));
        if (finishAfter) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
        // A failed show closes the gate just like a dismissed one, so each attempt to show starts
        // a new interval; the same seconds-to-milliseconds parsing applies.
        AdCounter.canShowAd = false;
        new Handler().postDelayed(IntervalReset.task, Long.parseLong(config.getDelaySeconds())
                * 1000);
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // The show event only reloads. canShowAd changes only once the ad closes or fails, so no
        // new interval starts while the ad is on screen.
        InterstitialAd.load(activity, config.getAdUnitId(), InterstitialAdHelper.adRequest, new DelayedReloadOnShowCallback(this));
    }
}
