// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad is ever fetched.
package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' AdError: an error that only carries its message. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
