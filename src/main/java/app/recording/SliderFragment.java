/*
 * One page of the image slider. In onCreate it reads its index from the "slider-position"
 * argument, and once its view exists it shows the sliderImages entry at that index.
 */
package app.recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bravetix.classical.easy.realpiano.R;

public class SliderFragment extends Fragment {
    /**
     * Stays 0 when no arguments were set, so a bare fragment shows the first image.
     */
    public int position ;

    /**
     * Five entries, so valid positions run from 0 to 4; a larger index would throw in
     * onViewCreated.
     */
    public static final int[] sliderImages = new int[]{
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i5,

    };

    /**
     * The empty public constructor lets the framework recreate the fragment, and the index comes
     * back with the restored arguments.
     */
    public SliderFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments()!=null){
            position = getArguments().getInt("slider-position");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_item,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
            ImageView imageView= view.findViewById(R.id.imageView);
            imageView.setImageResource(sliderImages[position]);

    }

}
