package app.recording;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravetix.classical.easy.realpiano.SA112;

/**
 * The config request's error listener, bound to an SA112 activity.
 */
public final class ConfigErrorListener implements Response.ErrorListener {

    /**
     * The SA112 instance this callback was built with; set once in the constructor.
     */
    public final SA112 activity;

    public ConfigErrorListener(SA112 activity) {
        this.activity = activity;
    }

    /**
     * A failed config request still moves the splash on, after the same 3500 ms as a good answer.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        new Handler().postDelayed(new OpenPermissionScreenOnError(activity), 3500L);
    }

}
