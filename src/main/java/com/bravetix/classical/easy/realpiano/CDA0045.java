package com.bravetix.classical.easy.realpiano;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.recording.PermissionDeniedHandler;

import com.nabinbhandari.android.permissions.Permissions;

/**
 * Asks for the storage permissions. PermissionDeniedHandler opens SA123 once they are granted and
 * asks again when they are denied.
 */
public class CDA0045 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Permissions.check(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null, null,
                new PermissionDeniedHandler(this));
    }

    /**
     * Hands the user's answer to the waiting handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
