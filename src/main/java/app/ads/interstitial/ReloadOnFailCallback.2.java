package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Reloads the cache after a failed show. It tries the primary id first, and if that fails it hands
 * over to ReloadRetryCallback with the fallback id.
 */
public class ReloadOnFailCallback extends InterstitialAdLoadCallback {
    public final ShowAndReloadCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd interstitialA) {
        super.onAdLoaded(interstitialA);
        InterstitialAds.interstitialAd = interstitialA;


    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialAd.load(outer.activity, outer.config.getFallbackAdId(), InterstitialAds.adRequest, new ReloadRetryCallback(this));
    }

    public ReloadOnFailCallback(ShowAndReloadCallback outer) {
        super();
        this.outer = outer;
    }
}
