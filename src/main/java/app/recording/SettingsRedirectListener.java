/*
 * Dialog button handler for SA112 that opens the device settings screen and then finishes SA112,
 * whichever button was pressed, since which is not read.
 */
package app.recording;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravetix.classical.easy.realpiano.SA112;

public final class SettingsRedirectListener implements DialogInterface.OnClickListener {
    public final SA112 activity;

    public SettingsRedirectListener(SA112 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent("android.settings.SETTINGS"));
        activity.finish();
    }
}
