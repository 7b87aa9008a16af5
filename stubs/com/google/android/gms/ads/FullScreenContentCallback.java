// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad is ever fetched.
package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' FullScreenContentCallback: empty hooks for subclasses. */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
