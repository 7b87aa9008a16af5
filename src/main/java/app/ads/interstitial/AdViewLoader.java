/*
 * Each load reads the ad status and the unit id from AdConfig afresh, so a preference change shows
 * on the next call. The two public loaders differ only in the preference key and the AdSize they
 * pass to load.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Fills a banner or native slot with an ad view while ads are on; with ads off the slot stays
 * empty.
 */
public class AdViewLoader {
    public final Activity activity;

    public AdViewLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(ViewGroup container) {
        load(container, "Admob_Banner_Id", AdSize.BANNER);
    }

    public void loadNative(ViewGroup container) {
        load(container, "Admob_Native_Id", AdSize.MEDIUM_RECTANGLE);
    }

    private void load(ViewGroup container, String idKey, AdSize size) {
        AdConfig config = new AdConfig(activity);
        // Only "on", in any letter case, adds a view; an empty or missing status adds nothing.
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(config.preferences.getString(idKey, ""));
            adView.setAdSize(size);
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
