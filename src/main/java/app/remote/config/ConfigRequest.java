/*
 * Fetches a remote configuration as text and, on delivery, parses its JSON, stores the first
 * record's fields through the activity's adConfig editor, preloads interstitial ads chosen by the
 * stored style and flag, then posts OpenPermissionScreenOnConfig after 3.5 seconds.
 * parseNetworkResponse decodes the body with the charset from the response headers and builds a
 * Volley cache entry from the Date, Cache-Control, Expires, Last-Modified and ETag headers.
 * deliverResponse reads the listener under a lock before using it. Any JSON failure posts
 * OpenPermissionScreenOnBadConfig after the same delay instead.
 */
package app.remote.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import app.ads.interstitial.InterstitialAdHelper;
import app.ads.interstitial.InterstitialAds;
import app.recording.ConfigResponseListener;
import app.recording.OpenPermissionScreenOnConfig;
import app.recording.OpenPermissionScreenOnBadConfig;

import com.bravetix.classical.easy.realpiano.SA112;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends Request<String> {

    /**
     * Receiver of the decoded body; deliverResponse reaches the activity through it and does
     * nothing at all when it is null.
     */
    public Response.Listener<String> listener;
    /**
     * Guards the read of listener in deliverResponse.
     */
    public final Object lock = new Object();

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            // The listener must be a ConfigResponseListener, or this cast throws.
            SA112 activity = ((ConfigResponseListener) listener).activity;
            // Throws NullPointerException if the listener holds no activity; the JSONException
            // handler below does not catch that.
            Objects.requireNonNull(activity);
            try {
                JSONObject object = new JSONObject(response);
                // The records are nested as text: json_data is itself a JSON string whose Data
                // field is again a JSON array string, so each level is parsed from a string. Only
                // index 0 is read below.
                JSONArray array = new JSONArray(new JSONObject(object.getString("json_data")).getString("Data"));
                // store the remote ad configuration
                // Each key is committed on its own, so a missing field later on throws after the
                // earlier keys are already stored.
                activity.adConfig.editor.putString("Ad_Flag", array.getJSONObject(0).getString("Adflag")).commit();
                activity.adConfig.editor.putString("Ad_Time_Interval", array.getJSONObject(0).getString("Adtime")).commit();
                activity.adConfig.editor.putString("Adstyle", array.getJSONObject(0).getString("Adstyle")).commit();
                activity.adConfig.editor.putString("Ad_Status", array.getJSONObject(0).getString("Adstatus")).commit();
                activity.adConfig.editor.putString("Account", array.getJSONObject(0).getString("account")).commit();
                activity.adConfig.editor.putString("Privacy_Policy", array.getJSONObject(0).getString("pp")).commit();
                activity.adConfig.editor.putString("Qureka_Flag", array.getJSONObject(0).getString("qureka")).commit();
                activity.adConfig.editor.putString("Qureka_Link", array.getJSONObject(0).getString("qureka-link")).commit();
                activity.adConfig.editor.putString("Slider_Qureka", array.getJSONObject(0).getString("slide-flag")).commit();
                activity.adConfig.editor.putString("Splash_Interstitial_Id", array.getJSONObject(0).getString("admob-splash")).commit();
                activity.adConfig.editor.putString("Admob_Interstitial_Id", array.getJSONObject(0).getString("admob-full")).commit();
                activity.adConfig.editor.putString("Admob_Native_Id", array.getJSONObject(0).getString("admob-native")).commit();
                activity.adConfig.editor.putString("Admob_Banner_Id", array.getJSONObject(0).getString("admob-banner")).commit();
                activity.adConfig.editor.putString("Admob_OpenApp_Id", array.getJSONObject(0).getString("admob-open")).commit();
                activity.adConfig.editor.putString("Adx_Interstitial_Id", array.getJSONObject(0).getString("adx-full")).commit();
                activity.adConfig.editor.putString("Adx_Native_Id", array.getJSONObject(0).getString("adx-native")).commit();
                activity.adConfig.editor.putString("Adx_Banner_Id", array.getJSONObject(0).getString("adx-banner")).commit();
                activity.adConfig.editor.putString("Adx_OpenApp_Id", array.getJSONObject(0).getString("adx-open")).commit();
                activity.adConfig.editor.putString("Click_Flag", array.getJSONObject(0).getString("clickflag")).commit();
                activity.adConfig.editor.putString("Click_Count", array.getJSONObject(0).getString("click")).commit();
                // The checks below read the "USER PREFS" file, so they see the values just
                // committed only if adConfig.editor writes to that same file.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                // preload the ad network(s) selected by the stored style and flag
                if (sharedPreferences.getString("Adstyle", "").equalsIgnoreCase("Normal")) {
                    if (sharedPreferences.getString("Ad_Flag", "").equalsIgnoreCase("admob")) {
                        new InterstitialAdHelper().preloadAd(activity);
                    } else if (sharedPreferences.getString("Ad_Flag", "").equalsIgnoreCase("adx")) {
                        new InterstitialAds().preloadAd(activity);
                    }
                } else if (sharedPreferences.getString("Adstyle", "").equalsIgnoreCase("ALT")) {
                    new InterstitialAdHelper().preloadAd(activity);
                    new InterstitialAds().preloadAd(activity);
                }
                // new Handler() binds to the looper of the thread running deliverResponse, so the
                // runnable runs on that thread 3500 ms later.
                new Handler().postDelayed(new OpenPermissionScreenOnConfig(activity), 3500L);
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached on any JSON error, including a missing key after earlier keys were
                // already committed.
                new Handler().postDelayed(new OpenPermissionScreenOnBadConfig(activity), 3500L);
            }
        }
    }

    @Override
    public Response<String> parseNetworkResponse(final NetworkResponse response) {
        String parsed;

        try {
            // The charset comes from the Content-Type header; HttpHeaderParser.parseCharset falls
            // back to ISO-8859-1 when none is given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to decoding with the platform default
            // charset.
            parsed = new String(response.data);
        }

        final long now = System.currentTimeMillis();
        final Map<String, String> headers = response.headers;
        // Zero means unknown for each time and duration here. With no usable headers, both
        // expiries stay 0, and Volley treats such an entry as already expired.
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        if (headers != null) {
            headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                hasCacheControl = true;
                // Directives are split on commas and trimmed, so "max-age=60, must-revalidate"
                // yields the two tokens "max-age=60" and "must-revalidate".
                String[] tokens = headerValue.split(",", 0);

                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // response must not be cached
                        return Response.success(parsed, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // substring(8) skips the 8 characters of "max-age=", so "max-age=60"
                            // gives 60 seconds.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                            // unparsable value is ignored
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // substring(23) skips the 23 characters of "stale-while-revalidate=".
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                            // unparsable value is ignored
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }

            headerValue = headers.get("Expires");
            if (headerValue != null) {
                serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Last-Modified");
            if (headerValue != null) {
                lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            serverEtag = headers.get("ETag");

            // Cache-Control takes precedence over Expires. When Cache-Control is present without
            // max-age, softExpire is now, so the entry is already stale.
            if (hasCacheControl) {
                softExpire = now + maxAge * 1000;
                // Example: with now=1000000, max-age=60 and stale-while-revalidate=30, softExpire
                // is 1060000 and finalExpire is 1090000. With must-revalidate, both are 1060000.
                finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            }
        }

        Cache.Entry entry = null;
        // A null headers map gives a success with no cache entry.
        if (headers != null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = serverEtag;
            entry.softTtl = softExpire; //exp time for normal cache flow
            entry.ttl = finalExpire; //expiry time for stale-while-revalidate flow
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders; //all headers
        }

        // A null entry tells Volley not to store the response in its cache.
        return Response.success(parsed, entry);
    }

    /**
     * errorListener goes to the Request base; the success listener is kept here for
     * deliverResponse.
     */
    public ConfigRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }
}
