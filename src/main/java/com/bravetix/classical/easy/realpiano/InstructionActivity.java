package com.bravetix.classical.easy.realpiano;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ads.AdLoader;
import app.ads.interstitial.AdConfig;
import app.ads.interstitial.AdCounter;

/**
 * Instruction screen with a banner and a native ad slot. The two GIF containers are shown only for
 * the app names checked below.
 */
public class InstructionActivity extends AppCompatActivity {

    public AdConfig appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

        appConfig = new AdConfig(this);

        ViewGroup bannerAdLayout = (ViewGroup) findViewById(R.id.adaptive_banner);
        AdLoader adLoader = new AdLoader(this);

        adLoader.loadBanner(bannerAdLayout);

        ViewGroup nativeAdLayout = (ViewGroup) findViewById(R.id.native_container);
        // Each ad slot gets its own AdLoader instance.
        adLoader = new AdLoader(this);
        adLoader.loadNative(nativeAdLayout);

        RelativeLayout re_1 = (RelativeLayout) findViewById(R.id.relative1);
        RelativeLayout re_2 = (RelativeLayout) findViewById(R.id.relative2);

        ImageView gifImageButton = (ImageView) findViewById(R.id.qureka_gif1);
        ImageView gifImageButton2 = (ImageView) findViewById(R.id.qureka_gif2);


        // Case-insensitive match. Any other name hides both GIF containers, though the click
        // listeners below are still attached.
        if (appConfig.getAppName().equalsIgnoreCase("qureka")) {
            re_1.setVisibility(View.VISIBLE);
            re_2.setVisibility(View.VISIBLE);
            b.d.a.b_2.f(InstructionActivity.this).j(R.drawable.qureka_gif).v(gifImageButton);
            b.d.a.b_2.f(InstructionActivity.this).j(R.drawable.qureka_gif).v(gifImageButton2);

        } else if (appConfig.getAppName().equalsIgnoreCase("predchamp")) {
            re_1.setVisibility(View.VISIBLE);
            re_2.setVisibility(View.VISIBLE);
            b.d.a.b_2.f(InstructionActivity.this).j(R.drawable.predchamp_gif).v(gifImageButton);
            b.d.a.b_2.f(InstructionActivity.this).j(R.drawable.predchamp_gif).v(gifImageButton2);

        } else {
            re_1.setVisibility(View.GONE);
            re_2.setVisibility(View.GONE);
        }

        // Both GIF images report taps to AdCounter with this activity as context.
        gifImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AdCounter.countTap(InstructionActivity.this);
            }
        });
        gifImageButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AdCounter.countTap(InstructionActivity.this);
            }
        });




    }
}
