package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;

/**
 * Every screen change goes through here. "Ad_Flag" adx hands it to InterstitialAds, anything else
 * to InterstitialAdHelper; "Click_Flag" on picks the click-count gate, anything else the interval
 * gate.
 */
public class ScreenNavigator {

    public void navigate(Activity activity, Intent intent, boolean finish) {
        AdConfig config = new AdConfig(activity);
        boolean clickGate = config.preferences.getString("Click_Flag", "").equalsIgnoreCase("on");
        if (config.preferences.getString("Ad_Flag", "").equalsIgnoreCase("adx")) {
            if (clickGate) {
                InterstitialAds.launchWithAd(activity, intent, finish);
            } else {
                InterstitialAds.launchIfReady(activity, intent, finish);
            }
        } else if (clickGate) {
            InterstitialAdHelper.showAdOrStart(activity, intent, finish);
        } else {
            InterstitialAdHelper.showAdIfEnabled(activity, intent, finish);
        }
    }
}
