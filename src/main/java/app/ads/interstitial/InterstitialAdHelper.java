/*
 * Decides, before an intent is started, whether the cached interstitial is shown first, using one
 * of two gates: a click counter taken modulo a stored count, or an interval flag that
 * ShowAdDelayedCallback clears after each ad. Both paths share the static adRequest and
 * interstitialAd with the callback classes, which read the request when they reload and write
 * every ad that loads into the cache. When an ad is shown, its callback starts the intent later;
 * otherwise the intent starts at once. preloadAd fills the cache ahead of the first show with the
 * same primary-then-fallback load chain.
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

public class InterstitialAdHelper {

    /**
     * Shared by every load in this package; it is rebuilt at the start of each show method and by
     * the constructor, and the reload callbacks read whichever request was built last.
     */
    public static AdRequest adRequest;
    /**
     * The single cached ad, null until a load succeeds; the show methods test it to choose between
     * showing now and starting the intent while loading one for a later call.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Building the request here means preloadAd, being an instance method, always loads with a
     * built request.
     */
    public InterstitialAdHelper() {
        adRequest = new AdRequest.Builder().build();
    }

    public static void showAdOrStart(final Activity activity, Intent intent, boolean finish) {
        adRequest = new AdRequest.Builder().build();
        AdConfig adConfig = new AdConfig(activity);
        // The status is compared ignoring case, so "ON" also enables ads; any other value starts
        // the intent with no ad and no counting.
        if (adConfig.getAdStatus().equalsIgnoreCase("on")) {
            try {
                // With Click_Count "3", clickCount 0 shows an ad, 1 and 2 skip, and 3 shows again.
                // The default "" makes parseInt throw, and a stored "0" makes the modulo throw;
                // the catch below handles both by starting the intent.
                if (AdCounter.clickCount % Integer.parseInt(adConfig.preferences.getString("Click_Count", "")) == 0) {
                    // The counter advances on both branches, so the cycle keeps moving whether or
                    // not an ad is shown.
                    AdCounter.clickCount++;
                    if (interstitialAd != null) {
                        // ShowAdCallback starts the intent when the ad is dismissed or fails to
                        // show, so this branch does not start it itself.
                        interstitialAd.show(activity);
                        interstitialAd.setFullScreenContentCallback(new ShowAdCallback(activity, adConfig, intent, finish));
                    } else {
                        // With nothing cached, navigation does not wait for an ad: the intent
                        // starts now and the load only fills the cache for the next call whose
                        // count matches.
                        StartActivityHelper.start(activity, intent, finish);
                        InterstitialAd.load(activity, adConfig.getAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                super.onAdLoaded(ad);
                                interstitialAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // The fallback unit is tried once; if it also fails, the cache
                                // stays null and the next eligible call loads again.
                                super.onAdFailedToLoad(loadAdError);
                                // Retry with the fallback ad unit
                                InterstitialAd.load(activity, adConfig.getFallbackAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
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
                    }
                } else {
                    // Turns between matches skip the ad but still advance the count.
                    AdCounter.clickCount++;
                    if (finish) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // Any exception thrown inside the try, including parse and modulo errors, still
                // ends in starting the intent, so navigation does not depend on the ad code
                // succeeding.
                e.printStackTrace();
                if (finish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } else {
            if (finish) {

                activity.startActivity(intent);
                activity.finish();
            } else {
                // If ads disabled, just start activity
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Does nothing unless the status is "on"; when both ad units fail, it only logs the fallback's
     * error message.
     */
    public void preloadAd(Activity activity) {
        AdConfig adConfig = new AdConfig(activity);
        if (adConfig.getAdStatus().equalsIgnoreCase("on")) {
                InterstitialAd.load(activity, adConfig.getAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        InterstitialAd.load(activity, adConfig.getFallbackAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                interstitialAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.e("TAG@@@", "onAdFailedToLoad:admob adx " + loadAdError.getMessage());
                            }
                        });
                    }
                });
            }

    }

    /**
     * Unlike showAdOrStart this path has no click count and no try block: AdCounter.canShowAd
     * alone decides, and ShowAdDelayedCallback clears it each time a shown ad closes or fails to
     * show.
     */
    public static void showAdIfEnabled(Activity activity, Intent intent, boolean finish) {
        adRequest = new AdRequest.Builder().build();
        AdConfig adConfig = new AdConfig(activity);
        if (adConfig.getAdStatus().equalsIgnoreCase("on")) {
            if (AdCounter.canShowAd) {
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        // ShowAdDelayedCallback handles this ad, so the intent starts and the
                        // interval gate closes only after the ad closes or fails to show.
                        interstitialAd.setFullScreenContentCallback(new ShowAdDelayedCallback(activity, adConfig, intent, finish));
                    } else {
                        // As in showAdOrStart, the intent starts immediately and the load only
                        // prepares an ad for a later call that passes the gate.
                        StartActivityHelper.start(activity, intent, finish);
                        InterstitialAd.load(activity, adConfig.getAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                super.onAdLoaded(ad);
                                interstitialAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // Retry with the fallback ad unit
                                InterstitialAd.load(activity, adConfig.getFallbackAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                                        interstitialAd = ad;
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Log.e("adx", "FailedToLoad: " + loadAdError.getMessage());
                                    }
                                });
                            }
                        });

                    }

            } else {
                // The gate is closed, so the intent is started with no ad shown and nothing is
                // loaded.
                Log.e("time interval", "false");
                if (finish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } else {
            if (finish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }

    }
}
