// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad is ever fetched.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stands in for Google Mobile Ads' InterstitialAd; no ad service is reached. Loads and shows
 * answer later on the main looper. Loads fail with "No fill." unless a test turns fill on.
 */
public class InterstitialAd {
    /** Whether the stand-in ad service fills requests; off unless a test turns it on. */
    public static boolean fill = false;

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Answers on the main looper: onAdLoaded with a new ad when fill is on, else onAdFailedToLoad. */
    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    callback.onAdLoaded(new InterstitialAd(adUnitId));
                } else {
                    callback.onAdFailedToLoad(new LoadAdError("No fill."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad, which the user closes at once. The callback set by then (callers set it after
     * this call) hears, on the main looper, showed, impression and dismissed; an ad shown before
     * hears only a failure to show.
     */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback cb = callback;
                if (cb == null) {
                    return;
                }
                if (again) {
                    cb.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                } else {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                    cb.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
