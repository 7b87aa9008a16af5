package app.recording;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.bravetix.classical.easy.realpiano.RealPianoActivity;

/**
 * Cancels recording dialog and saves recording.
 */
public class CancelRecordingListener implements View.OnClickListener {
    public final RealPianoActivity activity;
    public final Dialog dialog;

    public CancelRecordingListener(RealPianoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Restores the buttons and the blue "Start Recording" label, calls RealPianoActivity.saveRecording, and
     * only after that dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        activity.startButton.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.GONE);
        activity.recordingText.setText("Start Recording");
        activity.recordingText.setTextColor(Color.parseColor("#659ddd"));
        RealPianoActivity.saveRecording(activity);
        dialog.dismiss();
    }
}
