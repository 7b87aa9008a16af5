/*
 * Sets up a full-screen intro pager with a transparent status bar and a Next button. Page changes
 * drive both the button label and the hand-off onward. The pager adapter resumes only the current
 * page's fragment, and the button and page listener share the pager's current index.
 */
package com.bravetix.classical.easy.realpiano;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.interstitial.ScreenNavigator;
import app.recording.SliderPagerAdapter;

/**
 * Intro slider. Selecting page index 4 opens RealPianoActivity.
 */
public class DRPI066 extends AppCompatActivity {

    public ViewPager pager;
    public SliderPagerAdapter sliderAdapter;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);
        // Lets the layout draw behind the status bar. Combined with the transparent status bar
        // color set below, the page content shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_info);
        pager = findViewById(R.id.pagerIntroSlider);
        nextButton = findViewById(R.id.button);

        // With this behavior only the visible page's fragment reaches the resumed state; neighbors
        // stay at a lower lifecycle state.
        sliderAdapter = new SliderPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);


        pager.setAdapter(sliderAdapter);

        Window window = getWindow();
        // The flag for drawing system bar backgrounds must be set for setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps setCurrentItem to the adapter's page count, so a click on the
                // last page does nothing. Since index 4 navigates away when selected, clicks
                // normally stop there.
                if (pager.getCurrentItem() < 5) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting index 4, by swipe or by Next, sets the label and navigates to RealPianoActivity at
                // once. The return skips resetting the label to "next".
                if (position == 4) {
                    DRPI066.this.nextButton.setText(R.string.get_started);
                    ScreenNavigator screenNavigator = new ScreenNavigator();
                    Intent intent = new Intent(DRPI066.this, RealPianoActivity.class);
                    screenNavigator.navigate(DRPI066.this, intent, false);
                    return;
                }
                // Every other page shows "next", including when the user swipes back from a later
                // page.
                DRPI066.this.nextButton.setText(R.string.next);
            }
        });
    }
}
