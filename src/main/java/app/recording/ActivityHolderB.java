package app.recording;

import com.bravetix.classical.easy.realpiano.SA112;

/**
 * Callback bound to an SA112 activity.
 */
public final class ActivityHolderB implements b.c.c.p.a {

    /**
     * The SA112 instance this callback was built with; set once in the constructor.
     */
    public final SA112 activity;

    public ActivityHolderB(SA112 activity) {
        this.activity = activity;
    }

}
