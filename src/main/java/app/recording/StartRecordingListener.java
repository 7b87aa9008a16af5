package app.recording;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravetix.classical.easy.realpiano.RealPianoActivity;

import java.io.File;
import java.io.IOException;

/**
 * Starts recording from dialog.
 */
public class StartRecordingListener implements View.OnClickListener {
    public final RealPianoActivity activity;
    public final EditText nameInput;
    public final Dialog dialog;

    public StartRecordingListener(RealPianoActivity activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    /**
     * Three outcomes: an empty name shows a toast and keeps the dialog open; missing RECORD_AUDIO
     * requests it with request code 0 and also keeps it open; otherwise recording starts and the
     * dialog closes.
     * A recorder that fails to start is released, a toast says so, and the dialog stays open.
     */
    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            Toast.makeText(activity, "File name is required. Please enter file name.", Toast.LENGTH_LONG).show();
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            String name = nameInput.getText().toString();
            Log.e("TAG", "startRecording:==>> " + name);
            // MediaRecorder needs this order: audio source, then output format, then output file
            // and encoder, then prepare and start.
            activity.mediaRecorder = new MediaRecorder();
            activity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            activity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

            // recordings go to the public Music folder
            File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            String dirPath = musicDir.getAbsolutePath() + "/";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Example: name "song" gives "<Music dir>/song_Real_Piano.mp3".
            String fileName = name + "_Real_Piano";
            String outputPath = musicDir.getAbsolutePath() + "/" + fileName + ".mp3";
            Log.d("filename", outputPath);
            activity.mediaRecorder.setOutputFile(outputPath);
            activity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // If prepare or start fails, the recorder is released, the user is told, and the dialog
            // stays open.
            try {
                activity.mediaRecorder.prepare();
                activity.mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                activity.mediaRecorder.release();
                activity.mediaRecorder = null;
                Toast.makeText(activity, "Recording could not be started.", Toast.LENGTH_LONG).show();
                return;
            }
            dialog.dismiss();
        }
    }
}
