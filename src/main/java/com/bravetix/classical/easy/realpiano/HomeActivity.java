/*
 * Builds the home screen. It fills a banner slot and a native ad slot, then wires four tiles so
 * that each opens another screen through ScreenNavigator.navigate, passing false as the last
 * argument. Back is overridden so it opens SA123 and finishes this activity.
 */
package com.bravetix.classical.easy.realpiano;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.interstitial.AdViewLoader;
import app.ads.interstitial.ScreenNavigator;

public class HomeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they only find views
        // in the inflated content.
        setContentView(R.layout.activity_home);

        ViewGroup bannerAdLayout = findViewById(R.id.adaptive_banner);
        AdViewLoader adLoader = new AdViewLoader(this);
        // loadBanner receives only the container view; AdViewLoader decides what is placed inside
        // it.
        adLoader.loadBanner(bannerAdLayout);

        ViewGroup nativeAdLayout = findViewById(R.id.native_container);
        // A separate AdViewLoader is used for the native slot.
        adLoader = new AdViewLoader(this);
        adLoader.loadNative(nativeAdLayout);

        findViewById(R.id.ll_learn_app).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each tile builds an explicit Intent for its target and hands it to a new
                // ScreenNavigator rather than calling startActivity, so all four tiles navigate
                // through the same call.
                Intent intent = new Intent(HomeActivity.this, DLP088.class);
                // HomeActivity.this is needed because a plain this here would refer to the
                // anonymous listener.
                new ScreenNavigator().navigate(HomeActivity.this, intent, false);
            }
        });

        findViewById(R.id.ll_piano_app).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(HomeActivity.this, RealPianoActivity.class);
                new ScreenNavigator().navigate(HomeActivity.this, intent, false);
            }
        });

        findViewById(R.id.ll_ins_app).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(HomeActivity.this, InstructionActivity.class);
                new ScreenNavigator().navigate(HomeActivity.this, intent, false);
            }
        });

        findViewById(R.id.ll_record_app).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(HomeActivity.this, DMCRP01.class);
                new ScreenNavigator().navigate(HomeActivity.this, intent, false);
            }
        });

    }

    @Override
    public void onBackPressed()
    {
        // Back goes to SA123 and finishes this screen rather than leaving the app.
        startActivity(new Intent(HomeActivity.this, SA123.class));
        // super.onBackPressed is not called, so the default back handling is skipped, and
        // finishing keeps Home from staying under SA123 on the back stack.
        this.finish();
    }
}
