/*
 * Splash screen that prepares remote configuration before the app moves on. onCreate decrypts a
 * client key from string resources, stores it in AdConfig, then sends a GET to the base URL held
 * in AdConfig's preferences. ConfigResponseListener and ConfigErrorListener receive the outcome
 * along with this activity. Each resume checks connectivity and, when offline, shows a toast and a
 * dialog that cannot be cancelled. Because onCreate runs before onResume, the request is sent
 * before the first connectivity check.
 */
package com.bravetix.classical.easy.realpiano;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import app.remote.config.ConfigRequest;
import app.remote.config.CacheDirProvider;

import app.ads.interstitial.AdConfig;
import app.ads.interstitial.AesHelper;
import app.ads.interstitial.AppState;
import app.recording.ConfigResponseListener;
import app.recording.ConfigErrorListener;
import app.recording.SettingsRedirectListener;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SA112 extends AppCompatActivity {

    public AdConfig adConfig;
    public String apiKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        adConfig = new AdConfig(this);
        try {

            AesHelper aesHelper = new AesHelper();
            // The ciphertext and the key both come from string resources, the key being two
            // resources joined in order. If any step throws, the key is never stored and
            // sendRequest is skipped.
            apiKey = aesHelper.decrypt(getResources().getString(R.string.secret_api_client_id), getResources().getString(R.string.google_api_client_id)+getResources().getString(R.string.firebase_api_client_id));
            // The suffix is appended to the decrypted value, and AdConfig receives the combined
            // string.
            adConfig.setApiKey(apiKey+"560");

            sendRequest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new queue on every call, starts its worker threads, then enqueues one request to
     * the stored "Base_Url". With no stored URL, the request gets an empty string.
     */
    public final void sendRequest() {
        // Both listeners hold this activity so they can act on the result.
        Request<String> request = new ConfigRequest(Request.Method.GET, adConfig.preferences.getString("Base_Url", ""),
                new ConfigResponseListener(SA112.this),
                new ConfigErrorListener(SA112.this));

        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = this.getApplicationContext();
        // The disk cache location comes from CacheDirProvider, built with the application context,
        // which outlives this activity.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new CacheDirProvider(applicationContext)), network);
        // stop any running dispatchers before starting fresh ones
        requestQueue.start();
        // enqueue the request
        requestQueue.add(request);

    }

    public final void checkNetworkConnection() {
        try {
            // Creates the shared AppState singleton on first use with double-checked locking.
            // Nothing in this method reads it afterward.
            if (AppState.instance == null) {
                synchronized (AppState.class) {
                    if (AppState.instance == null) {
                        AppState.instance = new AppState();
                    }
                }
            }

            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A null active network, as with no connection at all, counts as disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                Toast.makeText(this, "No Network Present!!", Toast.LENGTH_LONG).show();
            }

            if (!isConnected) {
                // Because the dialog is not cancelable, back cannot dismiss it; OK is the only way
                // out, handled by SettingsRedirectListener.
                new AlertDialog.Builder(this).setTitle("Network Unavailable!").setMessage("Internet is not available, Please check your internet connectivity and Try again").setPositiveButton("OK", new SettingsRedirectListener(this)).setCancelable(false).show();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, the first included, so connectivity is rechecked after returning
        // from settings.
        checkNetworkConnection();
    }
}
