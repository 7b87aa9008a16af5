package app.recording;

import com.android.volley.Response;
import com.bravetix.classical.easy.realpiano.SA112;

/**
 * The config request's answer listener, bound to an SA112 activity.
 */
public final class ConfigResponseListener implements Response.Listener<String> {

    /**
     * The SA112 instance this callback was built with; set once in the constructor.
     */
    public final SA112 activity;

    public ConfigResponseListener(SA112 activity) {
        this.activity = activity;
    }

    /**
     * ConfigRequest.deliverResponse reads the activity from this listener and does the work itself.
     */
    @Override
    public void onResponse(String response) {
    }

}
