// Stand-in for the piano keyboard library, which is not available here: written from its callers.
package piano.keyboard.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the key samples. Callers load the 88 samples (p01 to p88, in key order) into the shared
 * soundPool; the pool remembers the sound ID each load returned, counting loads modulo 88, so key
 * i plays the sound ID of the most recent i-th load. Without any load, key i falls back to sound
 * ID i + 1, which is what a fresh pool hands out for the i-th load.
 */
public class SoundPlayer
{
    public static SoundPlayer instance;
    public static Context context;
    /** Shared pool for all key samples, built once. */
    public static SoundPool soundPool = new KeySoundPool();

    /**
     * Plays the sample of a key (0 to 87) at full volume, once, at normal rate.
     *
     * @return the stream ID from SoundPool.play, 0 when the pool could not play it
     */
    public int play(int keyIndex)
    {
        return soundPool.play(soundIdOf(keyIndex), 1.0f, 1.0f, 1, 0, 1.0f);
    }

    /** Sound ID that key keyIndex plays: the one its sample's latest load returned. */
    private static int soundIdOf(int keyIndex)
    {
        if (soundPool instanceof KeySoundPool)
        {
            int id = ((KeySoundPool) soundPool).soundIds[keyIndex];
            if (id != 0)
            {
                return id;
            }
        }
        return keyIndex + 1;
    }

    /**
     * SoundPool that keeps the ID of each resource load: the n-th load is taken as the sample of
     * key n % 88. Built with the MUSIC stream (media usage) and up to 10 streams at once.
     */
    @SuppressWarnings("deprecation")
    static class KeySoundPool extends SoundPool
    {
        final int[] soundIds = new int[KeyLayout.KEY_COUNT];
        private int loads;

        KeySoundPool()
        {
            super(10, AudioManager.STREAM_MUSIC, 0);
        }

        @Override
        public int load(Context context, int resId, int priority)
        {
            int id = super.load(context, resId, priority);
            soundIds[loads++ % KeyLayout.KEY_COUNT] = id;
            return id;
        }
    }
}
