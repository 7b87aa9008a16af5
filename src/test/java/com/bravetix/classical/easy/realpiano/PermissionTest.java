package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.nabinbhandari.android.permissions.Permissions;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: CDA0045 asks for storage access, opens SA123 once granted and asks again when denied. */
public class PermissionTest extends AppTestBase {

    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};

    @Before
    public void adsOff() {
        userPrefs().edit().putString("Ad_Status", "off").commit();
    }

    /**
     * Answers the activity's pending permission request the way the system's dialog does: its
     * result goes back through Activity.dispatchActivityResult, which clears the pending request
     * and calls onRequestPermissionsResult.
     */
    private static void answer(Activity activity, int... results) {
        Intent request = started(activity);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(NAMES);
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(app()).grantPermissions(names[i]);
            } else {
                shadowOf(app()).denyPermissions(names[i]);
            }
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
    }

    /** The user grants both permissions: SA123 opens and CDA0045 closes. */
    @Test
    public void grantedOpensStartScreen() {
        CDA0045 activity = open(new Intent(app(), CDA0045.class));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals(Permissions.REQUEST_CODE, request.requestCode);
        assertFalse(activity.isFinishing());

        answer(activity, GRANTED);
        assertEquals(SA123.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The user denies one: the denial is logged and toasted, the request made again, and nothing opens. */
    @Test
    public void deniedLogsToastsAndAsksAgain() {
        CDA0045 activity = open(new Intent(app(), CDA0045.class));
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        answer(activity, DENIED);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Permissions");
        assertEquals(1, logs.size());
        assertEquals("Denied: " + STORAGE[0], logs.get(0).msg);
        assertTrue(ShadowToast.showedToast("Permission Denied."));
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(STORAGE, again.requestedPermissions);
        assertFalse(activity.isFinishing());

        // Nothing but the new request was started; granting it now opens SA123.
        answer(activity, GRANTED);
        assertEquals(SA123.class.getName(), started(activity).getComponent().getClassName());
    }

    /** Both permissions already held: no request, straight to SA123. */
    @Test
    public void alreadyGrantedGoesStraightOn() {
        shadowOf(app()).grantPermissions(STORAGE);
        CDA0045 activity = open(new Intent(app(), CDA0045.class));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(SA123.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
