/*
 * Permission callback bound to CDA0045. On a grant, ScreenNavigator moves the user on to SA123. On
 * a denial, the handler logs which permissions were denied, shows two toasts and runs the same
 * storage check again with a fresh handler. Each denial therefore leads straight into another
 * check for both storage permissions.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bravetix.classical.easy.realpiano.CDA0045;
import com.bravetix.classical.easy.realpiano.SA123;

import app.ads.interstitial.ScreenNavigator;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Permission denied callback.
 * Logs denied permissions and requests storage access again, showing "Please Allow Permission".
 */
public class PermissionDeniedHandler extends PermissionHandler {
    public final CDA0045 activity;

    public PermissionDeniedHandler(CDA0045 activity) {
        this.activity = activity;
    }

    /**
     * Both storage permissions are granted: SA123 opens and CDA0045 closes.
     */
    @Override
    public void onGranted() {
        new ScreenNavigator().navigate(activity, new Intent(activity, SA123.class), true);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // Builds a single log line. For example, denying both permissions gives "Denied:
        // android.permission.READ_EXTERNAL_STORAGE android.permission.WRITE_EXTERNAL_STORAGE".
        StringBuilder sb = new StringBuilder("Denied:");

        Iterator<String> iterator = deniedPermissions.iterator();
        while (iterator.hasNext()) {
            String permission = iterator.next();
            sb.append(" ").append(permission);
        }
        Log.d("Permissions", sb.toString());
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();

        // The re-check gets a new handler bound to the same activity, so its grant or denial comes
        // back through this same logic.
        Permissions.check(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null, null,
                new PermissionDeniedHandler(activity));
        // This toast is queued right after "Permission Denied.", so the two short messages appear
        // one after the other.
        Toast.makeText(context, "Please Allow Permission", Toast.LENGTH_SHORT).show();
    }
}
