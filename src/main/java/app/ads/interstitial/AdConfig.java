package app.ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the ad settings that ConfigRequest stores in the "USER PREFS" file. A missing key reads as
 * an empty string.
 */
public class AdConfig {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdConfig(Context context) {
        this.preferences = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /**
     * Keeps the key under its own preference; "Base_Url" is not touched.
     */
    public void setApiKey(String apiKey) {
        editor.putString("Api_Key", apiKey).commit();
    }

    public String getAdStatus() {
        return preferences.getString("Ad_Status", "");
    }

    public String getAdType() {
        return preferences.getString("Qureka_Flag", "");
    }

    public String getDelaySeconds() {
        return preferences.getString("Ad_Time_Interval", "");
    }

    /**
     * InterstitialAds tries adx first, then admob.
     */
    public String getPrimaryAdId() {
        return preferences.getString("Adx_Interstitial_Id", "");
    }

    public String getFallbackAdId() {
        return preferences.getString("Admob_Interstitial_Id", "");
    }

    /**
     * InterstitialAdHelper tries admob first, then adx.
     */
    public String getAdUnitId() {
        return preferences.getString("Admob_Interstitial_Id", "");
    }

    public String getFallbackAdUnitId() {
        return preferences.getString("Adx_Interstitial_Id", "");
    }
}
