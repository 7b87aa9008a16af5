/*
 * Runnable that, when run, builds an Intent from the held SA112 to CDA0045 and hands both to a new
 * SplashAdLoader with the flag set to true.
 */
package app.recording;

import android.content.Intent;

import app.ads.interstitial.SplashAdLoader;

import com.bravetix.classical.easy.realpiano.CDA0045;
import com.bravetix.classical.easy.realpiano.SA112;

/**
 * Opens CDA0045 from SA112 through SplashAdLoader.
 */
public final class OpenPermissionScreenOnConfig implements Runnable {
    public final SA112 activity;

    public OpenPermissionScreenOnConfig(SA112 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A fresh loader is made on each run, so no loader state carries from one run to the next.
        new SplashAdLoader().showSplashAd(activity, new Intent(activity, CDA0045.class), true);
    }
}
