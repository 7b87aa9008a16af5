package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Final step of the post-show reload. On success it fills the shared cache; the intent starts
 * when the shown ad closes, so a failure starts nothing.
 */
public class ReloadShowRetryCallback extends InterstitialAdLoadCallback {
    public final ReloadOnShowCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        InterstitialAds.interstitialAd = ad;

    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Both ids failed: the cache stays as it was and the next launch loads again.
    }

    public ReloadShowRetryCallback(ReloadOnShowCallback outer) {
        super();
        this.outer = outer;
    }
}
