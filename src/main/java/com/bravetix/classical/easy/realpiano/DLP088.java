/*
 * Shows a bundled PDF book in a vertically scrolling viewer, alongside a banner ad and two
 * promotional image slots. The stored ad type decides whether those slots are shown and which
 * animated image they hold. onCreate does all the work in order: it inflates the layout, loads the
 * banner, configures both promo slots, attaches their click handlers, then opens the PDF from the
 * app's assets.
 */
package com.bravetix.classical.easy.realpiano;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.interstitial.AdConfig;
import app.ads.interstitial.AdCounter;
import app.ads.interstitial.AdViewLoader;

import com.github.barteksc.pdfviewer.PDFView;

public class DLP088 extends AppCompatActivity {

    public PDFView pdfView;
    public AdConfig config;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_piano);

        // AdConfig must exist before the ad-type checks below, which read from it.
        config = new AdConfig(this);
        AdViewLoader bannerAdLoader = new AdViewLoader(this);
        bannerAdLoader.loadBanner(this.findViewById(R.id.adaptive_banner));

        RelativeLayout layout1 = findViewById(R.id.relative1);
        RelativeLayout layout2 = findViewById(R.id.relative2);
        ImageView imageView1 = findViewById(R.id.qureka_gif1);
        ImageView imageView2 = findViewById(R.id.qureka_gif2);

        // The ad type is compared case-insensitively. Any value other than the two recognized ones
        // hides both promo slots, while the images still get their click listeners.
        if (config.getAdType().equalsIgnoreCase("qureka")) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);

            Glide.with(this).load(R.drawable.qureka_gif).into(imageView1);
            Glide.with(this).load(R.drawable.qureka_gif).into(imageView2);

        } else if (config.getAdType().equalsIgnoreCase("predchamp")) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);

            Glide.with(this).load(R.drawable.predchamp_gif).into(imageView1);
            Glide.with(this).load(R.drawable.predchamp_gif).into(imageView2);

        } else {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }



        // Both images open the same link through AdCounter. When their parent layouts are GONE the
        // listeners stay attached, but the images cannot be tapped.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounter.openLink(DLP088.this);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounter.openLink(DLP088.this);
            }
        });


        pdfView = findViewById(R.id.pdfv);

        // The asset name must match the bundled file exactly as spelled. The viewer opens on the
        // first page with no page spacing, swipe, double-tap zoom and antialiasing on, and
        // annotations off. Every callback and the scroll handle are passed as null, so none is
        // registered.
        pdfView.fromAsset("paino_learner_book.pdf")
                .defaultPage(0)
                .enableSwipe(true)

                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onDraw(null)
                .onDrawAll(null)
                .onLoad(null)
                .onPageChange(null)
                .onPageScroll(null)
                .onError(null)
                .onRender(null)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();

    }
}
