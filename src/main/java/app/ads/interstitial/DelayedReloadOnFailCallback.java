/*
 * Loads a replacement interstitial after a show fails in the interval flow run by
 * ShowAdDelayedCallback. A loaded ad goes into InterstitialAdHelper's shared cache, and a failed
 * primary load retries once with the fallback unit through DelayedReloadOnFailNestedCallback.
 */
package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DelayedReloadOnFailCallback extends InterstitialAdLoadCallback {
    public final ShowAdDelayedCallback outer;

    public DelayedReloadOnFailCallback(ShowAdDelayedCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        InterstitialAdHelper.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // outer supplies the activity and config, and the shared adRequest is reused, so the
        // fallback request is built the same way as the primary one.
        InterstitialAd.load(
                outer.activity,
                outer.config.getFallbackAdUnitId(),
                InterstitialAdHelper.adRequest,
                new DelayedReloadOnFailNestedCallback(this)
        );
    }
}
