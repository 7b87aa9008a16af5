package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the replacement load requested after a show failure. If the primary unit fails, it tries
 * the fallback unit once; outer supplies the activity and config.
 * Built from ShowAdCallback it feeds InterstitialAdHelper's cache; built from ShowAndReloadCallback
 * (adsOuter) it reloads InterstitialAds' cache after a failed show, and if the primary id fails it
 * hands over to ReloadRetryCallback with the fallback id.
 */
public class ReloadOnFailCallback extends InterstitialAdLoadCallback {
    public final ShowAdCallback outer;
    public final ShowAndReloadCallback adsOuter;

    public ReloadOnFailCallback(ShowAdCallback outer) {
        this.outer = outer;
        this.adsOuter = null;
    }

    public ReloadOnFailCallback(ShowAndReloadCallback outer) {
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
            InterstitialAd.load(adsOuter.activity, adsOuter.config.getFallbackAdId(), InterstitialAds.adRequest, new ReloadRetryCallback(this));
            return;
        }
        InterstitialAd.load(
                outer.activity,
                outer.config.getFallbackAdUnitId(),
                InterstitialAdHelper.adRequest,
                new ReloadOnFailNestedCallback(this)
        );
    }
}
