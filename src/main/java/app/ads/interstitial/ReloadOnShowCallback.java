package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the replacement load started when an ad appears on screen. If the primary unit fails, it
 * tries the fallback unit once; outer supplies the activity and config.
 * Built from ShowAdCallback it feeds InterstitialAdHelper's cache; built from ShowAndReloadCallback
 * (adsOuter) it loads the replacement after an ad is shown into InterstitialAds' cache, and if the
 * primary id fails, it retries with the fallback id through ReloadShowRetryCallback.
 */
public class ReloadOnShowCallback extends InterstitialAdLoadCallback {
    public final ShowAdCallback outer;
    public final ShowAndReloadCallback adsOuter;

    public ReloadOnShowCallback(ShowAdCallback outer) {
        this.outer = outer;
        this.adsOuter = null;
    }

    public ReloadOnShowCallback(ShowAndReloadCallback outer) {
        super();
        this.outer = null;
        this.adsOuter = outer;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        if (adsOuter != null) {
            InterstitialAds.interstitialAd = ad;
            return;
        }
        InterstitialAdHelper.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (adsOuter != null) {
            InterstitialAd.load(adsOuter.activity, adsOuter.config.getFallbackAdId(), InterstitialAds.adRequest, new ReloadShowRetryCallback(this));
            return;
        }
        InterstitialAd.load(
                outer.activity,
                outer.config.getFallbackAdUnitId(),
                InterstitialAdHelper.adRequest,
                new ReloadOnShowNestedCallback(this)
        );
    }
}
