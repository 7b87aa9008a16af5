package app.recording;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.bravetix.classical.easy.realpiano.DC099;

/**
 * Cancels recording dialog and saves recording.
 */
public class CancelRecordingListener implements View.OnClickListener {
    public final DC099 activity;
    public final Dialog dialog;

    public CancelRecordingListener(DC099 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Restores the buttons and the blue "Start Recording" label, calls DC099.saveRecording, and
     * only after that dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        activity.startButton.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.GONE);
        activity.recordingText.setText("Start Recording");
        activity.recordingText.setTextColor(Color.parseColor("#659ddd"));
        DC099.saveRecording(activity);
        dialog.dismiss();
    }
}
