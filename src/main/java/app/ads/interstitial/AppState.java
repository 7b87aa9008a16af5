package app.ads.interstitial;

/**
 * Process-wide singleton that SA112 creates on first use.
 */
public class AppState {
    public static AppState instance;
}
