package app.recording;

import android.graphics.Color;
import android.view.View;

import com.bravetix.classical.easy.realpiano.RealPianoActivity;

/**
 * Resets UI and saves recording.
 */
public class ResetButtonListener implements View.OnClickListener {
    public final RealPianoActivity activity;

    public ResetButtonListener(RealPianoActivity activity) {
        this.activity = activity;
    }

    /**
     * Puts the screen back to idle (start shown, stop hidden, black prompt), then calls
     * RealPianoActivity.saveRecording.
     */
    @Override
    public void onClick(View view) {
        activity.startButton.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.GONE);
        activity.recordingText.setText("👈Click This Button");
        activity.recordingText.setTextColor(Color.parseColor("#000000"));
        RealPianoActivity.saveRecording(activity);
    }
}
