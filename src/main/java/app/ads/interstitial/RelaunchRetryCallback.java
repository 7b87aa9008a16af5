package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.navigation.StartActivityHelper;

/**
 * Last reload attempt after a failed show. On success it fills the shared cache; on failure it
 * calls StartActivityHelper with the original intent and close flag.
 */
public class RelaunchRetryCallback extends InterstitialAdLoadCallback {
    public final RelaunchOnFailCallback outer;

    public void onAdLoaded(@NonNull InterstitialAd interstitialA) {
        InterstitialAds.interstitialAd = interstitialA;

    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        StartActivityHelper.start(outer.outer.activity, outer.outer.intent, outer.outer.close);
    }

    public RelaunchRetryCallback(RelaunchOnFailCallback outer) {
        super();
        this.outer = outer;
    }
}
