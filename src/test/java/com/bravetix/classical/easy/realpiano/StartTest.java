package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import config.server.ConfigServer;

import org.junit.Test;

public class StartTest extends AppTestBase {

    /** Starts from the launcher with the config stand-in, and prints each screen on the way to SA123. */
    @Test
    public void tour() throws Exception {
        ConfigServer server = ConfigServer.start(record().put("account", "Bravetix"));
        try {
            userPrefs().edit().putString("Base_Url", server.url()).commit();
            Activity splash = launch();
            System.out.println("screen: " + splash.getClass().getSimpleName());
            idleUntil(() -> userPrefs().contains("Click_Count"));
            assertEquals("Bravetix", userPrefs().getString("Account", null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            Activity permission = open(started(splash));
            System.out.println("screen: " + permission.getClass().getSimpleName());
            String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            shadowOf(app()).grantPermissions(storage);
            permission.onRequestPermissionsResult(b.k.a.a.b_2.REQUEST_CODE, storage,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            Intent next = started(permission);
            Activity start = open(next);
            System.out.println("screen: " + start.getClass().getSimpleName());
            assertTrue(start instanceof SA123);
            assertTrue(permission.isFinishing());
        } finally {
            server.stop();
        }
    }
}
