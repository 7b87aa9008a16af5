// Stand-in for the piano keyboard library, which is not available here: written from its callers.
package piano.keyboard.core;

/**
 * Layout of the 88-key keyboard. Keys are numbered 0 to 87 from A0 to C8; a key is black when its
 * pitch class is C#, D#, F#, G# or A#, which gives 52 white and 36 black keys.
 */
public final class KeyLayout
{
    /** Number of keys on the keyboard. */
    public static final int KEY_COUNT = 88;

    /** Pitch class names, starting from C. */
    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    /** Indices of the 52 white keys in key order: 0 (A0), 2 (B0), 3 (C1), ... 87 (C8). */
    public static final int[] whiteKeys;

    static
    {
        whiteKeys = new int[KEY_COUNT - 36];
        int w = 0;
        for (int i = 0; i < KEY_COUNT; i++)
        {
            if (!isBlack(i))
            {
                whiteKeys[w++] = i;
            }
        }
    }

    private KeyLayout()
    {
    }

    /** Pitch class of a key, 0 for C up to 11 for B (key 0, A0, is 9). */
    private static int pitchClass(int keyIndex)
    {
        return (keyIndex + 9) % 12;
    }

    /** Whether the key is a black key (C#, D#, F#, G# or A#). */
    public static boolean isBlack(int keyIndex)
    {
        return NAMES[pitchClass(keyIndex)].length() == 2;
    }

    /** Note name with octave in scientific pitch notation, e.g. "A0" for key 0, "C4" for key 39. */
    public static String noteName(int keyIndex)
    {
        return NAMES[pitchClass(keyIndex)] + (keyIndex + 9) / 12;
    }

    /**
     * Number of white keys to the left of the key. For a white key this is its position in
     * whiteKeys; a black key sits on the boundary at that many white key widths.
     */
    public static int whiteKeysBefore(int keyIndex)
    {
        int count = 0;
        for (int i = 0; i < keyIndex; i++)
        {
            if (!isBlack(i))
            {
                count++;
            }
        }
        return count;
    }
}
