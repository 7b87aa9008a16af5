// Stand-in for the permissions library, which no registry serves: written from its callers.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stands in for the permissions library's handler: onGranted when every permission is held,
 * onDenied(context, denied) after the user refuses some. Both do nothing unless overridden.
 */
public abstract class PermissionHandler {
    /** Called when every asked permission is granted. */
    public void onGranted() {
    }

    /** Called with the permissions the user denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
