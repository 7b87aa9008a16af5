// Stand-in for the permissions library, which no registry serves: written from its callers.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Stands in for the permissions library's entry point. Checks the permissions; when some are
 * missing it asks through Android's request and keeps the handler until the activity forwards the
 * answer to onRequestPermissionsResult.
 */
public final class Permissions {
    /** Request code used for Android's permission request. */
    public static final int REQUEST_CODE = 6739;

    private static PermissionHandler pending;
    private static String[] pendingPermissions;

    private Permissions() {
    }

    /**
     * Calls handler.onGranted() when every permission is granted; otherwise keeps the handler as
     * pending and asks through ActivityCompat.requestPermissions on context (an Activity).
     * rationale and options are ignored.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options,
                             PermissionHandler handler) {
        boolean all = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        if (all) {
            handler.onGranted();
            return;
        }
        pending = handler;
        pendingPermissions = permissions.clone();
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
    }

    /**
     * Takes the answer the activity was given. For REQUEST_CODE with a handler pending, clears the
     * pending handler, then calls onGranted() if all were granted, else onDenied(context, denied).
     * An empty answer (request cancelled) counts every asked permission as denied.
     */
    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionHandler handler = pending;
        String[] asked = pendingPermissions;
        pending = null;
        pendingPermissions = null;
        ArrayList<String> denied = new ArrayList<>();
        if (grantResults == null || grantResults.length == 0) {
            for (String permission : asked) {
                denied.add(permission);
            }
        } else {
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }
}
