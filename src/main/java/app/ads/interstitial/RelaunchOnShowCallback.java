/*
 * The load callback that ShowAndRelaunchCallback starts as soon as its ad is on screen, so a
 * replacement can be ready for the next launch. It stores a loaded ad in the shared cache. If the
 * primary id fails, it tries the fallback id once.
 */
package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class RelaunchOnShowCallback extends InterstitialAdLoadCallback {
    public final ShowAndRelaunchCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        InterstitialAds.interstitialAd = ad;


    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // This reads activity and config through the outer callback, which keeps them for the
        // whole ad lifetime.
        InterstitialAd.load(outer.activity, outer.config.getFallbackAdId(), InterstitialAds.adRequest, new RelaunchShowRetryCallback(this));
    }

    public RelaunchOnShowCallback(ShowAndRelaunchCallback outer) {
        super();
        this.outer = outer;
    }
}
