package app.recording;

import androidx.fragment.app.FragmentManager;

import e.n.d.b0;

public class SliderPagerAdapter extends b0 {



    public SliderPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    /**
     * Fixed at 5 pages, matching the five entries in SliderFragment.sliderImages.
     */
    @Override
    public int c() {
        return 5;
    }
}
