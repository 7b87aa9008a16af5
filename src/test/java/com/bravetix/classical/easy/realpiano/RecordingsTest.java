/*
 * Exercises the recordings screen under Robolectric. It creates empty files in the public Music
 * folder, registers each with ShadowMediaPlayer as a 2000 ms clip, opens DMCRP01 and clicks row
 * buttons. RecordingListAdapter.mPlayer is one static player shared by all rows, so the helpers
 * read it to see which file is playing, and reset clears it before each test. Every helper that
 * touches rows idles the main looper first or afterwards, so click handlers and posted UI work
 * have run before anything is asserted. progressTasks inspects the main message queue to check
 * that only the playing row keeps a progress runnable queued.
 */
package com.bravetix.classical.easy.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import app.recording.RecordingListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class RecordingsTest extends AppTestBase {

    /**
     * Clip length given to every file. The tests idle for DURATION_MS + 100 = 2100 ms so playback
     * passes its end and completion handling runs.
     */
    private static final int DURATION_MS = 2000;

    @Before
    public void reset() {
        // mPlayer is static and outlives a test, so a player left by an earlier test would break
        // later assertions such as assertNull on it.
        RecordingListAdapter.mPlayer = null;
    }

    /** Creates a file in the public Music folder, known to the player stand-in as a 2 s clip. */
    private static File music(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        File file = new File(dir, name);
        // The file stays empty. Its playback length comes only from the media info registered for
        // its absolute path below.
        file.createNewFile();
        // The key is the absolute path, so a MediaPlayer given this same path reports a 2000 ms
        // duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
        return file;
    }

    private static DMCRP01 recordings() {
        DMCRP01 screen = open(new Intent(app(), DMCRP01.class));
        // Lets work posted while the screen was created run before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The row of the file with that name, laid out. */
    private static View row(DMCRP01 screen, String name) {
        // Idling first lets the RecyclerView lay out and bind its rows, because
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecordingListAdapter adapter = (RecordingListAdapter) screen.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are matched by the adapter's recording name, not by the text shown in the row.
            if (adapter.recordings.get(i).name.equals(name)) {
                return screen.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void tap(DMCRP01 screen, String name, int id) {
        // performClick returns true only when a click listener is attached, so this also checks
        // that the button is wired.
        assertTrue(row(screen, name).findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawable a row's play button shows. */
    private static int icon(DMCRP01 screen, String name) {
        ImageView play = row(screen, name).findViewById(R.id.imageViewPlay);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    /** Asserts the shared player is playing that file. */
    private static void assertPlaying(File file) {
        MediaPlayer player = RecordingListAdapter.mPlayer;
        assertTrue(player.isPlaying());
        // Matches the player's data source against the same path key used when registering the
        // file.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(player).getDataSource());
    }

    /** How many row progress tasks are queued on the main looper. */
    private static int progressTasks() {
        int count = 0;
        // Walks the queue's private linked list by reflection, starting from its head field
        // mMessages and following each message's next field.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            // Only messages whose Runnable class is declared inside RecordingViewHolder are
            // counted. Any other queued work is ignored.
            count += m.getCallback() != null
                    && m.getCallback().getClass().getEnclosingClass() == RecordingListAdapter.RecordingViewHolder.class ? 1 : 0;
        }
        return count;
    }

    /** Job 12: lists the _Real_Piano files, plays one at a time (a switched-to row stops on a second tap and resets at its end, and only a playing row keeps a progress task), shares a row's file, Back stops and closes. */
    @Test
    public void listsPlaysSharesRecordings() throws Exception {
        // Two names match _Real_Piano, and other.mp3 must be left out, which gives the item count
        // of 2 checked below.
        File a = music("a_Real_Piano.mp3");
        File b = music("b_Real_Piano.mp3");
        music("other.mp3");
        DMCRP01 screen = recordings();
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("a_Real_Piano.mp3", ((TextView) row(screen, "a_Real_Piano.mp3").findViewById(R.id.textViewRecordingname)).getText().toString());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        tap(screen, a.getName(), R.id.imageViewPlay);
        assertPlaying(a);
        assertEquals(R.drawable.ic_media_pause_dark, icon(screen, a.getName()));
        assertEquals(R.drawable.ic_media_play_dark, icon(screen, b.getName()));

        // Kept so the test can check that this player is released once another row starts.
        MediaPlayer first = RecordingListAdapter.mPlayer;
        tap(screen, b.getName(), R.id.imageViewPlay);
        assertPlaying(b);
        // After switching, only b's progress task is expected to remain on the queue.
        assertEquals(1, progressTasks());
        // A shadow player reaches END after release(), so the previous file's player has been let
        // go.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.drawable.ic_media_play_dark, icon(screen, a.getName()));
        assertEquals(R.drawable.ic_media_pause_dark, icon(screen, b.getName()));
        MediaPlayer switched = RecordingListAdapter.mPlayer;
        tap(screen, b.getName(), R.id.imageViewPlay);
        // A second tap on the switched-to row stops it and clears the shared player.
        assertNull(RecordingListAdapter.mPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(switched).getState());
        assertEquals(R.drawable.ic_media_play_dark, icon(screen, b.getName()));
        // Runs one second of queued work, so any progress task still pending would either run out
        // or post itself again. The count must then be 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, progressTasks());

        tap(screen, a.getName(), R.id.imageViewPlay);
        tap(screen, b.getName(), R.id.imageViewPlay);
        MediaPlayer ending = RecordingListAdapter.mPlayer;
        assertPlaying(b);
        // Runs past the end of b's 2000 ms clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION_MS + 100));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ending).getState());
        assertEquals(R.drawable.ic_media_play_dark, icon(screen, b.getName()));

        tap(screen, a.getName(), R.id.imageViewShare);
        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a file Uri of the row's own file.
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));

        tap(screen, a.getName(), R.id.imageViewPlay);
        MediaPlayer second = RecordingListAdapter.mPlayer;
        assertPlaying(a);
        // The screen's back icon must release the playing player and finish the activity.
        screen.findViewById(R.id.iv_back).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertTrue(screen.isFinishing());
    }

    /** A second tap on the playing row stops it; the end of a file puts its row back to play, and a tap plays it again. */
    @Test
    public void secondTapStopsAndEndOfFileResetsRow() throws Exception {
        File a = music("a_Real_Piano.mp3");
        DMCRP01 screen = recordings();

        tap(screen, a.getName(), R.id.imageViewPlay);
        MediaPlayer player = RecordingListAdapter.mPlayer;
        assertPlaying(a);
        tap(screen, a.getName(), R.id.imageViewPlay);
        assertNull(RecordingListAdapter.mPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.ic_media_play_dark, icon(screen, a.getName()));

        // After a stop, a new tap creates a new player, so the variable is read again.
        tap(screen, a.getName(), R.id.imageViewPlay);
        player = RecordingListAdapter.mPlayer;
        assertPlaying(a);
        assertEquals(R.drawable.ic_media_pause_dark, icon(screen, a.getName()));
        // Runs 100 ms past the clip's end, so completion releases the player and resets the icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION_MS + 100));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.ic_media_play_dark, icon(screen, a.getName()));
        // After completion, a tap must start playback again from a fresh player.
        tap(screen, a.getName(), R.id.imageViewPlay);
        assertPlaying(a);
    }

    /** With no _Real_Piano file in Music, the list stays hidden and both no-data texts show. */
    @Test
    public void noRecordingsKeepsNoDataTexts() throws Exception {
        // Only a file without _Real_Piano exists, so nothing should be listed.
        music("other.mp3");
        DMCRP01 screen = recordings();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.VISIBLE, screen.emptyTextSecondary.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        // No adapter is set at all when nothing matches. The row helpers cannot be used in this
        // case.
        assertNull(screen.recyclerView.getAdapter());
    }
}
