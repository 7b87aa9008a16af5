package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Last step after a show failure: a fallback ad that loads fills the cache. outer has already
 * started the intent, so a failed load starts nothing more.
 */
public class ReloadOnFailNestedCallback extends InterstitialAdLoadCallback {
    private final ReloadOnFailCallback parent;

    public ReloadOnFailNestedCallback(ReloadOnFailCallback parent) {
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
