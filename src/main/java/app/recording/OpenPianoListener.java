package app.recording;

import android.content.Intent;
import android.view.View;

import app.ads.interstitial.ScreenNavigator;

import com.bravetix.classical.easy.realpiano.DC099;
import com.bravetix.classical.easy.realpiano.DRPI066;

/**
 * Opens the DRPI066 screen through ScreenNavigator.
 */
public class OpenPianoListener implements View.OnClickListener {
    public final DC099 activity;

    public OpenPianoListener(DC099 activity) {
        this.activity = activity;
    }

    /**
     * Opens DRPI066 from DC099 through a new ScreenNavigator, passing false where the recorder
     * launchers pass true.
     */
    @Override
    public void onClick(View view) {
        new ScreenNavigator().launch(activity, new Intent(activity, DRPI066.class), false);
    }
}
