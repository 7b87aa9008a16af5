/*
 * Handles the full-screen events of the splash interstitial that SplashAdHolder loaded and showed,
 * and reads the loader, activity, intent and finish flag from that holder. A close or a failed
 * show starts the intent. It also finishes the current activity when finishAfter is set.
 */
package app.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DismissFlowCallback extends FullScreenContentCallback {
    public final SplashAdHolder holder;

    public DismissFlowCallback(SplashAdHolder holder) {
        super();
        this.holder = holder;
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();


        if (holder.finishAfter) {
            holder.activity.startActivity(holder.intent);
            holder.activity.finish();

        } else {
            holder.activity.startActivity(holder.intent);

        }


    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Clearing the loader's ad here means an ad that could not be shown is not kept for later.
        holder.outer.ad = null;
        if (holder.finishAfter) {
            holder.activity.startActivity(holder.intent);
            holder.activity.finish();

        } else {
            holder.activity.startActivity(holder.intent);

        }

    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // The loader stops referencing the ad once it is on screen; a later dismissal needs only
        // the holder's activity and intent.
        holder.outer.ad = null;


    }
}
