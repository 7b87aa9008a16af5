package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.navigation.StartActivityHelper;

/**
 * Last step after a show failure. When the fallback unit also fails to load, outer's intent is
 * started through StartActivityHelper with outer's finish flag.
 */
public class ReloadOnFailNestedCallback extends InterstitialAdLoadCallback {
    private final ReloadOnFailCallback parent;

    public ReloadOnFailNestedCallback(ReloadOnFailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        InterstitialAdHelper.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        StartActivityHelper.start(
                parent.outer.activity,
                parent.outer.intent,
                parent.outer.finishAfter
        );
    }
}
