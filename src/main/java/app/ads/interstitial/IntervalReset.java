package app.ads.interstitial;

/**
 * Ends the interval after an interval-gate ad, so the next navigation may show one again.
 */
public class IntervalReset {
    public static final Runnable task = new Runnable() {
        @Override
        public void run() {
            AdCounter.canShowAd = true;
        }
    };
}
