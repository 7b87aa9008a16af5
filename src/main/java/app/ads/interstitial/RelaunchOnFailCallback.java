/*
 * The load callback that ShowAndRelaunchCallback starts after a cached ad fails to show. It stores
 * a loaded ad in the shared static cache. If the primary id fails, it makes one more attempt with
 * the fallback id.
 */
package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class RelaunchOnFailCallback extends InterstitialAdLoadCallback {
    public final ShowAndRelaunchCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        InterstitialAds.interstitialAd = ad;


    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The fallback load reuses the outer callback's activity and config and the shared
        // request, and its result goes to RelaunchRetryCallback.
        InterstitialAd.load(outer.activity, outer.config.getFallbackAdId(), InterstitialAds.adRequest, new RelaunchRetryCallback(this));
    }

    public RelaunchOnFailCallback(ShowAndRelaunchCallback outer) {
        super();
        this.outer = outer;
    }
}
