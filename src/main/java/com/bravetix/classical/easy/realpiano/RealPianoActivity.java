/*
 * Runs a full-screen piano keyboard. On first creation it builds a static SoundPlayer and loads 88
 * raw samples into its shared soundPool, then sizes the top bar and the scroll buttons against a
 * 1920x1080 reference. A SeekBar and two arrow buttons move the PianoKeyboardView by writing
 * scrollOffset, then calling updateKeyPositions and postInvalidate. One second after creation, a
 * fixed eleven-key tune is copied from keyboard.pianoKeys into keySequence, and startPlayingMusic
 * replays it through handler and playbackRunnable one key every 300 ms. Recording start and reset
 * go to listeners from app.recording, and saveRecording stops and clears mediaRecorder.
 */
package com.bravetix.classical.easy.realpiano;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.interstitial.ScreenNavigator;
import app.recording.ShowRecordDialogListener;
import app.recording.ResetButtonListener;
import app.recording.OpenIntroListener;

import piano.keyboard.core.KeyLayout;
import piano.keyboard.core.PianoKey;
import piano.keyboard.core.SoundPlayer;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.util.ArrayList;

import tech.sdl.library.PianoKeyboardView;

public class RealPianoActivity extends AppCompatActivity
{
    /**
     * Resized in onCreate to the full screen width and 192/1080 of the screen height.
     */
    public LinearLayout topBackground;
    public ImageView infoIcon, helpIcon;
    public ImageView scrollLeftButton, scrollRightButton;
    /**
     * Cursor into keySequence for playbackRunnable. It goes back to START_INDEX once the last key
     * has played, so the next run starts from the beginning.
     */
    public int playIndex;
    public static final int START_INDEX = 0;
    /**
     * Display size in pixels, read once in onCreate and used as the base for every scaled layout
     * size.
     */
    public int screenWidth, screenHeight;
    public SeekBar seekBar;
    public PianoKeyboardView keyboard;
    /**
     * Filled by the delayed task in onCreate with eleven references into keyboard.pianoKeys. Until
     * that task runs the list is empty, and playback then plays nothing.
     */
    public ArrayList<PianoKey> keySequence = new ArrayList<>();
    public ImageView startButton;
    public ImageView stopButton;
    public TextView recordingText;
    /**
     * After saveRecording this field is always null.
     */
    public MediaRecorder mediaRecorder;

    /**
     * Both callbacks are empty, so key touches trigger nothing in this activity beyond what
     * PianoKeyboardView does itself. It is registered on the keyboard near the end of onCreate.
     */
    public PianoKeyboardView.KeyListener keyListener = new PianoKeyboardView.KeyListener()
    {
        @Override
        public void onKeyTouchBeforeEvent(int pronunciationIndex)
        {
        }
        @Override
        public void onKeyTouchAfterEvent(int pronunciationIndex)
        {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_piano);

        // The player instance is static and kept across activity instances; it is only created
        // when absent.
        // The samples are loaded only along with a new instance.
        boolean loadSamples = SoundPlayer.instance == null;
        if (loadSamples)
        {
            SoundPlayer.instance = new SoundPlayer();
        }
        // The context is updated on every creation, even when the player is reused, so the static
        // player always points at the newest activity.
        SoundPlayer.context = RealPianoActivity.this;
        // Loads samples p01 to p88 in that order, all at priority 1, once: the static pool keeps
        // them for later instances. The returned sound IDs are not kept.
        if (loadSamples)
        {
        // SoundPlayer.context was set to this activity just above, so this first call and all the
        // others pass the same context.
        SoundPlayer.soundPool.load(RealPianoActivity.this, R.raw.p01, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p02, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p03, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p04, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p05, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p06, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p07, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p08, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p09, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p10, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p11, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p12, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p13, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p14, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p15, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p16, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p17, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p18, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p19, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p20, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p21, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p22, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p23, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p24, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p25, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p26, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p27, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p28, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p29, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p30, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p31, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p32, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p33, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p34, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p35, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p36, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p37, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p38, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p39, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p40, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p41, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p42, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p43, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p44, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p45, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p46, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p47, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p48, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p49, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p50, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p51, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p52, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p53, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p54, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p55, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p56, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p57, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p58, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p59, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p60, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p61, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p62, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p63, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p64, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p65, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p66, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p67, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p68, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p69, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p70, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p71, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p72, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p73, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p74, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p75, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p76, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p77, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p78, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p79, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p80, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p81, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p82, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p83, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p84, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p85, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p86, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p87, 1);
        SoundPlayer.soundPool.load(SoundPlayer.context, R.raw.p88, 1);
        }


        //set volume control stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // All views are looked up after setContentView. An id missing from activity_piano would
        // leave its field null, and the setters below would then fail.
        startButton = findViewById(R.id.btn_start);
        stopButton = findViewById(R.id.btn_stop);
        recordingText = findViewById(R.id.txt_recording);
        topBackground = findViewById(R.id.topbg);
        infoIcon = findViewById(R.id.ic_info);
        helpIcon = findViewById(R.id.ic_info1);
        scrollLeftButton = findViewById(R.id.button1);
        scrollRightButton = findViewById(R.id.button2);
        // Each listener receives this activity and handles its button's action itself.
        infoIcon.setOnClickListener(new OpenIntroListener(RealPianoActivity.this));
        startButton.setOnClickListener(new ShowRecordDialogListener(RealPianoActivity.this));
        stopButton.setOnClickListener(new ResetButtonListener(RealPianoActivity.this));

        // This preferences file holds the firstruns and screenenable flags read below.
        SharedPreferences prefs = this.getSharedPreferences(
                "Voice Screen Lock - Mobile Unlock", Context.MODE_PRIVATE);

        // Defaults to true, so the prompt shows on the first launch. The flag is then written as
        // false, so later launches skip it.
        if (prefs.getBoolean("firstruns", true))
        {
            // Only this branch makes the help icon visible. On later launches it keeps whatever
            // visibility the layout gives it.
            helpIcon.setVisibility(View.VISIBLE);

            // First-run tutorial prompt pointing at the help icon
            MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(this);
            // ic_info1 is the id of helpIcon, which was made visible just above so the prompt has
            // a visible target.
            promptBuilder.setTarget(R.id.ic_info1);
            promptBuilder.setPrimaryText("How To Use Real Piano Keyboard?");
            promptBuilder.setSecondaryText("Please Follow This Step");
            // Every state change is ignored, so dismissing the prompt triggers nothing.
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                }
            });
            promptBuilder.show();

            // The flag is cleared as soon as the prompt is shown, whether or not the user finishes
            // it.
            prefs.edit().putBoolean("firstruns", false).apply();
        }

        // Defaults to false. Without the flag the help icon gets no click listener and never opens
        // DRPI066.
        if (prefs.getBoolean("screenenable", false))
        {
        helpIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent;
                intent = new Intent(RealPianoActivity.this, DRPI066.class);
                new ScreenNavigator().navigate(RealPianoActivity.this, intent, false);
            }
        });
        }

        // These are the values at creation only; later size changes are not tracked here.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // screenWidth * 1920 / 1920 equals screenWidth, so the bar spans the full width. The
        // height is 192/1080 of the screen: 192 px on a 1080 px tall screen, and 142 px on an 800
        // px one (153600 / 1080, truncated).
        topBackground.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 1920 / 1920, screenHeight * 192 / 1080));

        // Width scales with screenWidth and height with screenHeight, with integer division. A
        // 1920x1080 screen gives 129 x 129 px buttons and 50 px outer margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * 129 / 1920, screenHeight * 129 / 1080);
        params.gravity = Gravity.CENTER;
        // Only a left margin is set, which moves the left button in from the start edge. The right
        // button below mirrors it with a right margin.
        params.setMargins(screenWidth * 50 / 1920, 0, 0, 0);
        scrollLeftButton.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(screenWidth * 129 / 1920, screenHeight * 129 / 1080);
        params2.gravity = Gravity.CENTER;
        params2.setMargins(0, 0, screenWidth * 50 / 1920, 0);
        scrollRightButton.setLayoutParams(params2);

        // The SeekBar's max is not set here; it is taken from getMaxMovePosition when a drag
        // starts.
        seekBar = findViewById(R.id.activity_play_seek_bar);
        keyboard = findViewById(R.id.keyboard);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int keyCount = KeyLayout.whiteKeys.length;
                int visibleKeys = keyboard.visibleKeyCount;
                // Clamp so the last page of keys still fills the view
                int position = progress >= keyCount - visibleKeys ? keyCount - visibleKeys : progress;
                // The offset is negative because scrolling right moves keys left. Example: 52
                // white keys with 10 visible clamp progress 45 to position 42, and a keyWidth of
                // 100 then gives a scrollOffset of -4200.
                keyboard.scrollOffset = -keyboard.keyWidth * position;
                // Both arrow buttons use the same order: set scrollOffset, then
                // updateKeyPositions, then postInvalidate.
                keyboard.updateKeyPositions();
                keyboard.postInvalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is refreshed at each drag start so it follows the keyboard's current
                // size. Before the first drag it keeps the layout's value.
                seekBar.setMax(keyboard.getMaxMovePosition());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scroll back by one visible width, stopping at the start
                float offset = keyboard.visibleWidth + keyboard.scrollOffset;
                // Example: with visibleWidth 1000 and scrollOffset -2500, the sum is -1500, one
                // page back. From -600 the sum is 400, which clamps to 0.
                if (offset >= 0.0F) {
                    keyboard.scrollOffset = 0.0F;
                } else {
                    keyboard.scrollOffset = offset;
                }
                keyboard.updateKeyPositions();
                keyboard.postInvalidate();
                // Only the left button resets the pronunciation text size, to 12 sp converted to
                // pixels via scaledDensity.
                keyboard.setPronuncTextDimension(12.0f * RealPianoActivity.this.getResources().getDisplayMetrics().scaledDensity);
            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scroll forward by one visible width, stopping at the end
                float visibleWidth = keyboard.visibleWidth;
                float offset = keyboard.scrollOffset;
                float totalWidth = keyboard.totalWidth;
                // Example: with visibleWidth 1000 and totalWidth 5000, an offset of -2000 gives
                // 4000, which is not above 5000, so the offset becomes -3000. From -3500 the test
                // gives 5500, so the offset clamps to -4000, the last full page.
                if (2.0F * visibleWidth - offset > totalWidth) {
                    keyboard.scrollOffset = visibleWidth - totalWidth;
                } else {
                    keyboard.scrollOffset = offset - visibleWidth;
                }
                keyboard.updateKeyPositions();
                keyboard.postInvalidate();
            }
        });

        keyboard.setKeyListener(keyListener);

        // pianoKeys is read one second after onCreate, not at once. If it is still null then, a
        // toast is shown and keySequence stays empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // portion shifts every index by the same amount; at 0 the tune uses keys 16
                // through 25.
                int portion = 0;


                ArrayList<PianoKey> keys = keyboard.pianoKeys;
                if (keys == null) {
                    Toast.makeText(RealPianoActivity.this, "Null reference", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Index 25 needs at least 26 keys; with fewer, get throws
                // IndexOutOfBoundsException inside this runnable.
                keySequence.add(keys.get(16 + portion));
                keySequence.add(keyboard.pianoKeys.get(16 + portion));
                keySequence.add(keyboard.pianoKeys.get(20 + portion));
                keySequence.add(keyboard.pianoKeys.get(20 + portion));
                keySequence.add(keyboard.pianoKeys.get(25 + portion));
                keySequence.add(keyboard.pianoKeys.get(25 + portion));
                keySequence.add(keyboard.pianoKeys.get(20 + portion));
                keySequence.add(keyboard.pianoKeys.get(19 + portion));
                keySequence.add(keyboard.pianoKeys.get(18 + portion));
                keySequence.add(keyboard.pianoKeys.get(17 + portion));
                keySequence.add(keyboard.pianoKeys.get(16 + portion));
            }
        }, 1000);

    }

    /**
     * Stop and release failures, including a null recorder, are caught and printed. The recorder
     * is then always set to null, and the toast says whether the recording was saved.
     */
    public static void saveRecording(RealPianoActivity activity) {
        try {
            // stop must come before release. A failure in stop jumps to the catch and skips
            // release.
            activity.mediaRecorder.stop();
            activity.mediaRecorder.release();
            Toast.makeText(activity, "Recording saved successfully.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Recording could not be saved.", Toast.LENGTH_SHORT).show();
        }
        activity.mediaRecorder = null;
    }

    /**
     * Branches only on whether data is null. requestCode and resultCode are not checked, so a
     * cancelled result that carries data still takes the first branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(data!=null)
        {
            data.getStringExtra("hello");
        }
        else
        {
            Toast.makeText(this,"Something went wrong please try again",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // As on the home screen, back opens another activity and finishes this one instead of
        // running the default handling.
        startActivity(new Intent(RealPianoActivity.this, HomeActivity.class));
        this.finish();
    }

    /**
     * The Handler is created during construction on the main thread, so posted runnables run there
     * and may touch the views.
     */
    public Handler handler = new Handler();
    public Runnable playbackRunnable = new Runnable() {
        @Override
        public void run()
        {
            // This bound check covers an empty keySequence. A failure in play is only logged.
            if (playIndex < keySequence.size())
            {
                try
                {
                    keySequence.get(playIndex).play(true, true);
                }
                catch (Exception e)
                {
                    Log.i("TAG", "run: invalid key ");
                }
            }

            // playIndex advances even after a failed play, so one bad key does not stall the tune.
            playIndex ++;

            if (playIndex < keySequence.size())
            {
                // With eleven keys, each run for indices 0 to 9 reschedules itself. After index 10
                // plays, playIndex becomes 11 and is reset to 0 without another post.
                handler.postDelayed(this, 300);
            }
            else
            {
                playIndex = START_INDEX;
            }
        }
    };

    /**
     * The View parameter fits an android:onClick handler. The first note sounds after 300 ms.
     * A tap while the tune plays replaces its pending note, so only one sequence runs.
     */
    public void startPlayingMusic(View view)
    {
        // playIndex is not reset here, so a tap in the middle of the tune resumes from the next
        // unplayed key instead of restarting.
        handler.removeCallbacks(playbackRunnable);
        handler.postDelayed(playbackRunnable, 300);
    }
}
