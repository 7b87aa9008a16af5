package app.recording;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SliderPagerAdapter extends FragmentStatePagerAdapter {



    public SliderPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    /**
     * One page for each of the five entries in SliderFragment.sliderImages.
     */
    @Override
    public int getCount() {
        return SliderFragment.sliderImages.length;
    }

    /**
     * A SliderFragment whose arguments hold "slider-position", so page i shows the i-th image.
     */
    @Override
    public Fragment getItem(int position) {
        SliderFragment fragment = new SliderFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("slider-position", position);
        fragment.setArguments(arguments);
        return fragment;
    }
}
