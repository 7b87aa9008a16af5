/*
 * Reads the configured ad type once into appConfig and uses it to choose which animated drawable
 * Glide loads into both GIF images. The banner and native slots are filled before that choice and
 * do not depend on it. A tap on either image calls AdCounter.openLink with this activity.
 */
package com.bravetix.classical.easy.realpiano;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.interstitial.AdViewLoader;
import app.ads.interstitial.AdConfig;
import app.ads.interstitial.AdCounter;

/**
 * Instruction screen with a banner and a native ad slot. The two GIF containers are shown only for
 * the ad types checked below.
 */
public class InstructionActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it. It is public, so code holding this activity can read the
     * same config.
     */
    public AdConfig appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

        // Built with this activity as context before getAdType is read below.
        appConfig = new AdConfig(this);

        ViewGroup bannerAdLayout = findViewById(R.id.adaptive_banner);
        AdViewLoader adLoader = new AdViewLoader(this);

        adLoader.loadBanner(bannerAdLayout);

        ViewGroup nativeAdLayout = findViewById(R.id.native_container);
        // Each ad slot gets its own AdViewLoader instance.
        adLoader = new AdViewLoader(this);
        adLoader.loadNative(nativeAdLayout);

        RelativeLayout layout1 = findViewById(R.id.relative1);
        RelativeLayout layout2 = findViewById(R.id.relative2);

        ImageView gifImageButton = findViewById(R.id.qureka_gif1);
        ImageView gifImageButton2 = findViewById(R.id.qureka_gif2);


        // Case-insensitive match. Any other type hides both GIF containers, though the click
        // listeners below are still attached.
        if (appConfig.getAdType().equalsIgnoreCase("qureka")) {
            // Both containers are made visible, and both images get the same drawable.
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            // Glide.with is bound to this activity, so these loads follow the activity's
            // lifecycle.
            Glide.with(InstructionActivity.this).load(R.drawable.qureka_gif).into(gifImageButton);
            Glide.with(InstructionActivity.this).load(R.drawable.qureka_gif).into(gifImageButton2);

        } else if (appConfig.getAdType().equalsIgnoreCase("predchamp")) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            Glide.with(InstructionActivity.this).load(R.drawable.predchamp_gif).into(gifImageButton);
            Glide.with(InstructionActivity.this).load(R.drawable.predchamp_gif).into(gifImageButton2);

        } else {
            // GONE rather than INVISIBLE, so the hidden containers take no space in the layout.
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }

        gifImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both images share this action, and openLink receives the activity as its only
                // argument.
                AdCounter.openLink(InstructionActivity.this);
            }
        });
        gifImageButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AdCounter.openLink(InstructionActivity.this);
            }
        });




    }
}
