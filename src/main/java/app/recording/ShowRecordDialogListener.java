/*
 * Click handler that shows the stop button in place of the start button and builds an untitled
 * dialog with a transparent background for naming a recording. Its cancel and add buttons go to
 * CancelRecordingListener and StartRecordingListener, which share this dialog so either can
 * dismiss it. The label turns red and reads "Recording..." once the dialog shows, before any
 * recorder starts.
 */
package app.recording;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravetix.classical.easy.realpiano.RealPianoActivity;
import com.bravetix.classical.easy.realpiano.R;

/**
 * Shows the dialog that names and starts a recording.
 */
public class ShowRecordDialogListener implements View.OnClickListener {
    public final RealPianoActivity activity;

    public ShowRecordDialogListener(RealPianoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopButton.setVisibility(View.VISIBLE);
        activity.startButton.setVisibility(View.GONE);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.digital_dailog_my_recording_);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Adjust-pan keeps the name field in view when the keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A touch outside does not close the dialog; the start and stop buttons are reset by the
        // cancel listener, not by dismissing the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        EditText nameInput = dialog.findViewById(R.id.edt_name);

        LinearLayout addButton = dialog.findViewById(R.id.add_btn);
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(new CancelRecordingListener(activity, dialog));
        addButton.setOnClickListener(new StartRecordingListener(activity, nameInput, dialog));
        dialog.show();

        activity.recordingText.setText("Recording...");
        activity.recordingText.setTextColor(Color.parseColor("#f14949"));
    }
}
