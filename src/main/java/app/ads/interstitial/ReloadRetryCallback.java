package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Final step of the failed-show reload. On success it fills the shared cache; the intent has
 * already been started, so a failure starts nothing more.
 */
public class ReloadRetryCallback extends InterstitialAdLoadCallback {
    public final ReloadOnFailCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        InterstitialAds.interstitialAd = ad;

    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Both ids failed: the cache stays as it was and the next launch loads again.
    }

    public ReloadRetryCallback(ReloadOnFailCallback outer) {
        super();
        this.outer = outer;
    }
}
