package com.bravetix.classical.easy.realpiano.Admob;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit screen opened by Yes in SA123's exit dialog: it closes the app.
 */
public class BackActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
