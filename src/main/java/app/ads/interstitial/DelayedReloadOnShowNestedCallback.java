package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Last step of the interval-flow on-show reload: a fallback ad that loads fills the cache. outer
 * starts the intent when the shown ad closes, so a failed load starts nothing.
 */
public class DelayedReloadOnShowNestedCallback extends InterstitialAdLoadCallback {
    private final DelayedReloadOnShowCallback parent;

    public DelayedReloadOnShowNestedCallback(DelayedReloadOnShowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        InterstitialAdHelper.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Both ids failed: the cache stays as it was and the next show loads again.
    }
}
