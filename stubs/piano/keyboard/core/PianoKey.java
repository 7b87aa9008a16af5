// Stand-in for the piano keyboard library, which is not available here: written from its callers.
package piano.keyboard.core;

import android.graphics.RectF;
import android.view.View;

/**
 * One key of the keyboard: its index (0 to 87 from A0), colour, current on-screen rectangle (set by
 * the keyboard view, already shifted by its scroll offset) and pressed state.
 */
public class PianoKey
{
    /** How long play(.., true) shows the key as pressed, in milliseconds. */
    public static final long HIGHLIGHT_MS = 250;

    public final int index;
    public final boolean black;
    public final RectF rect = new RectF();
    /** Held down by a finger on the keyboard view. */
    public boolean pressed;
    /** Shown as pressed for a moment by play(.., true). */
    public boolean highlighted;
    /** View that draws the key; invalidated when the key's state changes. May be null. */
    public View view;

    private final Runnable release = new Runnable()
    {
        @Override
        public void run()
        {
            highlighted = false;
            invalidate();
        }
    };

    public PianoKey(int index, View view)
    {
        this.index = index;
        this.black = KeyLayout.isBlack(index);
        this.view = view;
    }

    /** Note name, e.g. "C4". */
    public String getName()
    {
        return KeyLayout.noteName(index);
    }

    /** Whether the key is drawn as pressed: held by a finger or highlighted by play. */
    public boolean isDown()
    {
        return pressed || highlighted;
    }

    /**
     * Plays the key.
     *
     * @param sound     play the key's sample through SoundPlayer
     * @param highlight show the key as pressed for HIGHLIGHT_MS, as if touched (needs a view)
     */
    public void play(boolean sound, boolean highlight)
    {
        if (sound)
        {
            if (SoundPlayer.instance == null)
            {
                SoundPlayer.instance = new SoundPlayer();
            }
            SoundPlayer.instance.play(index);
        }
        if (highlight && view != null)
        {
            highlighted = true;
            view.removeCallbacks(release);
            view.postDelayed(release, HIGHLIGHT_MS);
            invalidate();
        }
    }

    private void invalidate()
    {
        if (view != null)
        {
            view.postInvalidate();
        }
    }
}
