package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.navigation.StartActivityHelper;

/**
 * Final step of the post-show reload. On success it fills the shared cache; on failure it calls
 * StartActivityHelper with the original intent and flag.
 */
public class ReloadShowRetryCallback extends InterstitialAdLoadCallback {
    public final ReloadOnShowCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd interstitialA) {
        InterstitialAds.interstitialAd = interstitialA;

    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        StartActivityHelper.start(outer.adsOuter.activity, outer.adsOuter.intent, outer.adsOuter.finishAfter);
    }

    public ReloadShowRetryCallback(ReloadOnShowCallback outer) {
        super();
        this.outer = outer;
    }
}
