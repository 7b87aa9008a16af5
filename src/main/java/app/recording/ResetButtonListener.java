package app.recording;

import android.graphics.Color;
import android.view.View;

import com.bravetix.classical.easy.realpiano.DC099;

/**
 * Resets UI and saves recording.
 */
public class ResetButtonListener implements View.OnClickListener {
    public final DC099 activity;

    public ResetButtonListener(DC099 activity) {
        this.activity = activity;
    }

    /**
     * Puts the screen back to idle (start shown, stop hidden, black prompt), then calls
     * DC099.saveRecording.
     */
    @Override
    public void onClick(View view) {
        activity.startButton.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.GONE);
        activity.recordingText.setText("👈Click This Button");
        activity.recordingText.setTextColor(Color.parseColor("#000000"));
        DC099.saveRecording(activity);
    }
}
