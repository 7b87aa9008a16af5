package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the replacement after an ad is shown. If the primary id fails, it retries with the
 * fallback id through ReloadShowRetryCallback.
 */
public class ReloadOnShowCallback extends InterstitialAdLoadCallback {
    public final ShowAndReloadCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd interstitialA) {
        super.onAdLoaded(interstitialA);
        InterstitialAds.interstitialAd = interstitialA;


    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialAd.load(outer.activity, outer.config.getFallbackAdId(), InterstitialAds.adRequest, new ReloadShowRetryCallback(this));
    }

    public ReloadOnShowCallback(ShowAndReloadCallback outer) {
        super();
        this.outer = outer;
    }
}
