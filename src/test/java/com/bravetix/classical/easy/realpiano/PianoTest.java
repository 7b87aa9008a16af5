/*
 * Robolectric tests that drive RealPianoActivity through its real views. Touches sent to
 * PianoKeyboardView are checked against the shadow of the static SoundPlayer.soundPool, and the
 * demo tune is timed on the main looper. Recording is checked through the MediaRecorder shadow and
 * its name dialog, and scrolling through the seek bar and the page buttons. Each test opens a
 * fresh activity with piano(), which runs layout before any key geometry is read.
 */
package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import piano.keyboard.core.SoundPlayer;
import tech.sdl.library.PianoKeyboardView;

public class PianoTest extends AppTestBase {

    /**
     * SoundPlayer.soundPool is a static shared by every piano, so its playback log carries over
     * between tests unless it is cleared here; a stale playback would make wasResourcePlayed pass
     * falsely.
     */
    @Before
    public void reset() {
        sounds().clearPlayed();
    }

    private static ShadowSoundPool sounds() {
        return shadowOf(SoundPlayer.soundPool);
    }

    private static RealPianoActivity piano() {
        RealPianoActivity piano = open(new Intent(app(), RealPianoActivity.class));
        // Idling runs the posted layout work; until it runs pianoKeys is unset, and the assert
        // stops the test with a clear message.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("keyboard laid out", piano.keyboard.pianoKeys);
        return piano;
    }

    /**
     * Down time and event time are both now, with meta state 0; the event is recycled because
     * dispatch has consumed it and nothing reads it afterwards.
     */
    private static void touch(PianoKeyboardView keyboard, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        keyboard.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * performClick returns true only when a click listener ran, so an unwired button fails here;
     * the idle then runs whatever the listener posted.
     */
    private static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 5: a white and a black key each play their own sample and show pressed; Back opens Home. */
    @Test
    public void touchingKeysPlaysEachOwnSample() {
        RealPianoActivity piano = piano();
        PianoKeyboardView keyboard = piano.keyboard;
        // Touch points are placed in key widths: x = 2.5w falls in the middle of the span 2w..3w,
        // and x = w falls on the border of the first two white keys. With w = 40, for example, x
        // is 100 (inside 80..120) and 40. A y of 0.9h is low enough to miss the black keys; 0.3h
        // lies in their band.
        float w = keyboard.keyWidth, h = keyboard.getHeight();
        // Third white key (C1, key 3) low on the keyboard, where no black key lies.
        touch(keyboard, MotionEvent.ACTION_DOWN, 2.5f * w, 0.9f * h);
        assertTrue(sounds().wasResourcePlayed(R.raw.p04));
        assertTrue(keyboard.pianoKeys.get(3).isDown());
        touch(keyboard, MotionEvent.ACTION_UP, 2.5f * w, 0.9f * h);
        assertFalse(keyboard.pianoKeys.get(3).isDown());
        // The black key (A#0, key 1) between the first two white keys.
        sounds().clearPlayed();
        touch(keyboard, MotionEvent.ACTION_DOWN, w, 0.3f * h);
        assertTrue(sounds().wasResourcePlayed(R.raw.p02));
        assertFalse(sounds().wasResourcePlayed(R.raw.p04));
        assertTrue(keyboard.pianoKeys.get(1).isDown());
        touch(keyboard, MotionEvent.ACTION_UP, w, 0.3f * h);
        assertFalse(keyboard.pianoKeys.get(1).isDown());

        piano.onBackPressed();
        assertEquals(HomeActivity.class.getName(), started(piano).getComponent().getClassName());
        assertTrue(piano.isFinishing());

        // A piano opened again loads no samples again: its key plays the same loaded sound.
        int soundId = sounds().getResourcePlaybacks(R.raw.p02).get(0).soundId;
        // The second piano() shares the same static pool, so a sample loaded twice would show up
        // as a different soundId from the one just recorded. The old w and h stay valid because
        // both activities lay out alike.
        sounds().clearPlayed();
        touch(piano().keyboard, MotionEvent.ACTION_DOWN, w, 0.3f * h);
        assertEquals(soundId, sounds().getResourcePlaybacks(R.raw.p02).get(0).soundId);
    }

    /** Job 6: the help icon's startPlayingMusic plays the eleven notes 300 ms apart, then resets. */
    @Test
    public void demoTunePlaysElevenNotes() {
        RealPianoActivity piano = piano();
        // A second of looper time lets the activity's posted setup fill keySequence before its
        // size is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(11, piano.keySequence.size());
        int[] notes = {R.raw.p17, R.raw.p17, R.raw.p21, R.raw.p21, R.raw.p26, R.raw.p26, R.raw.p21, R.raw.p20,
                R.raw.p19, R.raw.p18, R.raw.p17};
        assertTrue(piano.findViewById(R.id.ic_info1).performClick());
        // At 299 ms nothing has played yet, so the first note is due 300 ms after the click. Each
        // loop step of 300 ms then expects exactly one playback of the next note, and clearing
        // after every step keeps a repeated note such as the first two counted once each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(sounds().getResourcePlaybacks(R.raw.p17).isEmpty());
        for (int i = 0; i < notes.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals("note " + i, 1, sounds().getResourcePlaybacks(notes[i]).size());
            sounds().clearPlayed();
        }
        // After the eleventh note the index is back at 0, and a further second plays nothing, so
        // the tune does not loop.
        assertEquals(0, piano.playIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sounds().getResourcePlaybacks(R.raw.p17).isEmpty());
    }

    /** Job 7: start, a name and the mic permission record to Music/<name>_Real_Piano.mp3; stop saves it. */
    @Test
    public void recordsToNamedFileAndStopSaves() {
        RealPianoActivity piano = piano();
        click(piano.getWindow().getDecorView(), R.id.btn_start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("song");
        // The mic permission is granted before Add is pressed so that the recorder starts without
        // a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The button's root view is the dialog's own window, which the activity's decor view does
        // not contain.
        click(dialog.findViewById(R.id.add_btn).getRootView(), R.id.add_btn);

        MediaRecorder recorder = piano.mediaRecorder;
        assertNotNull(recorder);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The output file is the typed name plus "_Real_Piano.mp3" in the public Music directory:
        // "song" gives song_Real_Piano.mp3.
        assertEquals(new File(music, "song_Real_Piano.mp3").getAbsolutePath(), shadowOf(recorder).getOutputPath());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, piano.stopButton.getVisibility());

        // Stop must leave the recorder released and the field null, and reset the start button,
        // the stop button and the label.
        click(piano.getWindow().getDecorView(), R.id.btn_stop);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(piano.mediaRecorder);
        assertEquals("Recording saved successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, piano.startButton.getVisibility());
        assertEquals(View.GONE, piano.stopButton.getVisibility());
        assertEquals("👈Click This Button", ((TextView) piano.findViewById(R.id.txt_recording)).getText().toString());
    }

    /** Seek bar clamps to the last full page; the page buttons move one view width, clamped at both ends. */
    @Test
    public void seekBarAndPageButtonsStayWithinKeyboard() {
        RealPianoActivity piano = piano();
        PianoKeyboardView keyboard = piano.keyboard;
        View root = piano.getWindow().getDecorView();
        // This is the first key index of the last full page; for example, with 7 keys visible,
        // last is 45.
        int last = 52 - keyboard.visibleKeyCount;

        // A progress value past last must clamp to last; in the example, 50 gives an offset of -45
        // key widths.
        piano.seekBar.setProgress(last + 5);
        assertEquals(-keyboard.keyWidth * last, keyboard.scrollOffset, 0.01f);
        piano.seekBar.setProgress(3);
        assertEquals(-keyboard.keyWidth * 3, keyboard.scrollOffset, 0.01f);

        // Starting half a page in, one step back would reach +visibleWidth/2, but the offset
        // clamps at 0 and stays there on a second press. A forward step then moves exactly one
        // view width.
        keyboard.scrollOffset = -keyboard.visibleWidth / 2;
        click(root, R.id.button1);
        assertEquals(0f, keyboard.scrollOffset, 0.01f);
        click(root, R.id.button1);
        assertEquals(0f, keyboard.scrollOffset, 0.01f);
        click(root, R.id.button2);
        assertEquals(-keyboard.visibleWidth, keyboard.scrollOffset, 0.01f);
        click(root, R.id.button1);
        assertEquals(0f, keyboard.scrollOffset, 0.01f);

        // This sits half a page before the right limit. With visibleWidth 400 and totalWidth 2000,
        // the offset is -1400; one forward step would give -1800 but clamps to -1600 and stays
        // there.
        keyboard.scrollOffset = keyboard.visibleWidth * 1.5f - keyboard.totalWidth;
        click(root, R.id.button2);
        assertEquals(keyboard.visibleWidth - keyboard.totalWidth, keyboard.scrollOffset, 0.01f);
        click(root, R.id.button2);
        assertEquals(keyboard.visibleWidth - keyboard.totalWidth, keyboard.scrollOffset, 0.01f);
        // The keys follow: the last white key (C8, key 87) ends at the right edge.
        assertEquals(keyboard.visibleWidth, keyboard.pianoKeys.get(87).rect.right, 0.01f);
    }

    /** The name dialog stays open on an empty name or without the mic permission; Cancel closes it, with nothing to save. */
    @Test
    public void recordDialogNeedsNameAndPermissionAndCancelSaves() {
        RealPianoActivity piano = piano();
        click(piano.getWindow().getDecorView(), R.id.btn_start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();

        // An empty name leaves the dialog open with a toast and creates no recorder.
        click(root, R.id.add_btn);
        assertEquals("File name is required. Please enter file name.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(piano.mediaRecorder);

        ((EditText) dialog.findViewById(R.id.edt_name)).setText("song");
        // With the mic denied, Add asks for the permission instead of recording, and the dialog
        // stays open.
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(root, R.id.add_btn);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(piano).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(dialog.isShowing());
        assertNull(piano.mediaRecorder);

        // Cancel closes the dialog, reports that nothing was saved and puts the controls back in
        // their idle state.
        click(root, R.id.cancel_btn);
        assertFalse(dialog.isShowing());
        assertEquals("Recording could not be saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, piano.startButton.getVisibility());
        assertEquals(View.GONE, piano.stopButton.getVisibility());
        assertEquals("Start Recording", piano.recordingText.getText().toString());
    }

    /** A recorder that cannot start, as when another app holds the microphone. */
    @Implements(MediaRecorder.class)
    public static class BusyMicRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            throw new IllegalStateException("start failed");
        }
    }

    /** A recorder that fails to start is released and reported, and the name dialog stays open. */
    @Test
    @Config(shadows = BusyMicRecorder.class)
    public void recorderThatFailsToStartIsReported() {
        RealPianoActivity piano = piano();
        click(piano.getWindow().getDecorView(), R.id.btn_start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("song");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(dialog.getWindow().getDecorView(), R.id.add_btn);
        // The failed start is reported and the recorder field stays null, while the dialog remains
        // open so the user can try again.
        assertEquals("Recording could not be started.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(piano.mediaRecorder);
    }
}
