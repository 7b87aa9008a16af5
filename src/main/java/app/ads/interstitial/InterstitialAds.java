/*
 * Keeps one interstitial in a static cache and uses it to put an ad in front of an activity
 * launch. Both launch methods first check the "on" switch from AdConfig. If an ad is cached, they
 * show it and leave the launch to a full-screen callback that starts the intent once the ad is
 * gone. With no cached ad, they start the intent at once and load an ad for a later call, trying
 * the primary id and then the fallback id. preloadAd fills the cache before the first launch.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.navigation.StartActivityHelper;

public class InterstitialAds {
    /**
     * Written by the load callbacks in this class and in the Relaunch callbacks. The launch
     * methods show an ad only when this is non-null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Rebuilt at the start of each launch method and in the constructor. The show callbacks pass
     * it to their own loads.
     */
    public static AdRequest adRequest;

    public InterstitialAds() {
        adRequest = new AdRequest.Builder().build();
    }

    /**
     * Shows an ad on a fixed share of calls, counted by AdCounter.clickCount. Every other path
     * starts the intent directly and also finishes the activity when finishAfter is set.
     */
    public static void launchWithAd(final Activity activity, final Intent intent, final boolean finishAfter) {
        adRequest = new AdRequest.Builder().build();
        AdConfig config = new AdConfig(activity);
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            // A missing or non-numeric Click_Count throws NumberFormatException, and "0" throws
            // ArithmeticException. The catch below then starts the intent with no ad.
            try {
                // An ad is shown only on every "Click_Count"-th call
                if (AdCounter.clickCount % Integer.parseInt(config.preferences.getString("Click_Count", "")) == 0) {
                    // The counter goes up on both branches. With Click_Count "3", counts 0, 3 and
                    // 6 reach this branch, and counts 1, 2, 4 and 5 take the else branch.
                    AdCounter.clickCount++;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        interstitialAd.setFullScreenContentCallback(new ShowAndReloadCallback(activity, config, intent, finishAfter));
                        // Returning here leaves the launch to ShowAndReloadCallback, which starts
                        // the intent when the ad closes or fails to show.
                        return;
                    }
                    // The intent starts before the load begins, so the user never waits for an ad.
                    // The load result only fills the cache.
                    StartActivityHelper.start(activity, intent, finishAfter);
                    InterstitialAd.load(activity, config.getPrimaryAdId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            super.onAdLoaded(ad);
                            interstitialAd = ad;

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The fallback id is tried once. If it also fails, the cache is left
                            // as it was.
                            InterstitialAd.load(activity, config.getFallbackAdId(), adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd ad) {
                                    interstitialAd = ad;

                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {


                                }
                            });

                        }
                    });
                    // This runs right after the load is requested, not after it finishes.
                    Log.e("ad", "null");
                } else {
                    AdCounter.clickCount++;
                    if (finishAfter) {
                        activity.startActivity(intent);
                        activity.finish();

                    } else {
                        activity.startActivity(intent);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (finishAfter) {
                    activity.startActivity(intent);
                    activity.finish();

                } else {
                    activity.startActivity(intent);

                }
            }
        } else {
            if (finishAfter) {
                activity.startActivity(intent);
                activity.finish();

            } else {
                activity.startActivity(intent);

            }
        }
    }


    /**
     * Like launchWithAd, but gated by AdCounter.canShowAd instead of a click count, and with no
     * catch around the config reads. The shown ad gets ShowAndRelaunchCallback, which sets
     * canShowAd to false once the ad is gone.
     */
    public static void launchIfReady(final Activity activity, final Intent intent, final boolean finishAfter) {
        adRequest = new AdRequest.Builder().build();
        AdConfig config = new AdConfig(activity);
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            if (AdCounter.canShowAd) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    interstitialAd.setFullScreenContentCallback(new ShowAndRelaunchCallback(activity, config, intent, finishAfter));
                    return;
                }
                StartActivityHelper.start(activity, intent, finishAfter);
                InterstitialAd.load(activity, config.getPrimaryAdId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        InterstitialAd.load(activity, config.getFallbackAdId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                interstitialAd = ad;

                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {


                            }
                        });

                    }
                });
                Log.e("ad", "null");
            } else {
                // With the flag false, no ad is shown and nothing is loaded; only the intent
                // starts.
                if (finishAfter) {
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activity.startActivity(intent);
            }

        } else {

            if (finishAfter) {
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Fills the cache ahead of a launch. It relies on adRequest, which this instance's constructor
     * has already built.
     */
    public void preloadAd(final Activity activity) {
        final AdConfig config = new AdConfig(activity);
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            InterstitialAd.load(activity, config.getPrimaryAdId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    interstitialAd = ad;

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    InterstitialAd.load(activity, config.getFallbackAdId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Unlike the launch methods, preloadAd clears the cache when both ids
                            // fail.
                            interstitialAd = null;
                            Log.e("TAG@@@", "onAdFailedToLoad:adx admob " + loadAdError.getMessage());

                        }
                    });

                }
            });
        }
    }
}
