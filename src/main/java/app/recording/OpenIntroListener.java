package app.recording;

import android.content.Intent;
import android.view.View;

import app.ads.interstitial.ScreenNavigator;

import com.bravetix.classical.easy.realpiano.RealPianoActivity;
import com.bravetix.classical.easy.realpiano.DRPI066;

/**
 * Opens the DRPI066 screen through ScreenNavigator.
 */
public class OpenIntroListener implements View.OnClickListener {
    public final RealPianoActivity activity;

    public OpenIntroListener(RealPianoActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens DRPI066 from RealPianoActivity through a new ScreenNavigator, passing false where the splash
     * launchers pass true.
     */
    @Override
    public void onClick(View view) {
        new ScreenNavigator().navigate(activity, new Intent(activity, DRPI066.class), false);
    }
}
