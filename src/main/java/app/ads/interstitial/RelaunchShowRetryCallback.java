package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Last post-show reload attempt. On success it fills the shared cache; the intent starts when
 * the shown ad closes, so a failure starts nothing.
 */
public class RelaunchShowRetryCallback extends InterstitialAdLoadCallback {
    public final RelaunchOnShowCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        InterstitialAds.interstitialAd = ad;

    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Both ids failed: the cache stays as it was and the next launch loads again.
    }

    public RelaunchShowRetryCallback(RelaunchOnShowCallback outer) {
        super();
        this.outer = outer;
    }
}
