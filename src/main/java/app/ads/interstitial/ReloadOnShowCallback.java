package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the replacement load started when an ad appears on screen. If the primary unit fails, it
 * tries the fallback unit once; outer supplies the activity and config.
 */
public class ReloadOnShowCallback extends InterstitialAdLoadCallback {
    public final ShowAdCallback outer;

    public ReloadOnShowCallback(ShowAdCallback outer) {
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
        InterstitialAd.load(
                outer.activity,
                outer.config.getFallbackAdUnitId(),
                InterstitialAdHelper.adRequest,
                new ReloadOnShowNestedCallback(this)
        );
    }
}
