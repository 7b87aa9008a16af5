// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad is ever fetched.
package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' AdRequest: an empty request, built by its Builder. */
public class AdRequest {
    AdRequest() {
    }

    /** Builds an empty request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
