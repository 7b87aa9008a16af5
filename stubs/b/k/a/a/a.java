// Stand-in for the permissions library, which no registry serves: written from its callers.
package b.k.a.a;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stands in for the permissions library's handler: onGranted when every permission is held,
 * a(context, denied) after the user refuses some. Both do nothing unless overridden.
 */
public abstract class a {
    /** Called when every asked permission is granted. */
    public void onGranted() {
    }

    /** Called with the permissions the user denied. */
    public void a(Context context, ArrayList<String> deniedPermissions) {
    }
}
