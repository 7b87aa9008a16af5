/*
 * Lists saved piano recordings from the public Music folder and plays them through
 * RecordingListAdapter, whose static MediaPlayer this activity stops and releases when leaving.
 * onCreate sets up the list, calls loadMusicFiles to fill it, and wires the back arrow and a
 * promotional image. onBackPressed and onPause both tear down playback and finish the activity.
 * The player is shared state: this class never creates it, only checks and frees it.
 */
package com.bravetix.classical.easy.realpiano;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.interstitial.AdConfig;
import app.ads.interstitial.AdViewLoader;
import app.recording.RecordingItem;
import app.recording.RecordingListAdapter;

import java.io.File;
import java.util.ArrayList;

public class DMCRP01 extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Starts empty in onCreate and is filled only by loadMusicFiles, so it must be created before
     * that call.
     */
    public ArrayList<RecordingItem> musicFiles;
    public TextView emptyText;
    public TextView emptyTextSecondary;

    public AdConfig config;

    /**
     * Scans only the top level of the public Music directory and keeps each entry whose name
     * contains "_Real_Piano". For example, "Song1_Real_Piano.mp3" is added with path
     * Music/Song1_Real_Piano.mp3, while "Song1.mp3" is skipped. The list is shown, the empty texts
     * hidden and an adapter set only when at least one match was found; otherwise the screen stays
     * as laid out. onCreate wraps this call in a try, so a failure here is only logged.
     */
    public final void loadMusicFiles() {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        String path = root.getAbsolutePath() + "/";
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();

        Log.d("Files", "Size: " + files.length);

        for (File file : files) {
            Log.d("Files", "FileName:" + file.getName());
            String name = file.getName();
            String filePath = root.getAbsolutePath() + "/" + name;

            if (name.contains("_Real_Piano")) {
                musicFiles.add(new RecordingItem(filePath, name, false));
            }

        }

        if (!musicFiles.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            emptyTextSecondary.setVisibility(View.GONE);

            RecordingListAdapter adapter = new RecordingListAdapter(DMCRP01.this, musicFiles);

            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The shared player is stopped and released only while it is playing; a paused player is left
     * as is. finish runs on both the normal and the exception path.
     */
    @Override
    public void onBackPressed() {
        try {
            MediaPlayer mp = RecordingListAdapter.mPlayer;
            if (mp != null && mp.isPlaying()) {
                RecordingListAdapter.mPlayer.stop();
                RecordingListAdapter.mPlayer.release();
            }
            finish();
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_activity_mycreation_);

        config = new AdConfig(this);

        // A builder with nothing enabled yields a policy that detects no VM violations, and it
        // replaces whatever VM policy was in place.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        AdViewLoader bannerAdLoader = new AdViewLoader(this);
        bannerAdLoader.loadBanner(this.findViewById(R.id.adaptive_banner));

        this.recyclerView = this.findViewById(R.id.recy_myalbum);
        this.emptyText = this.findViewById(R.id.txt_nodata);
        this.emptyTextSecondary = this.findViewById(R.id.txt_nodata1);

        this.musicFiles = new ArrayList<>();
        // A vertical list, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.recyclerView.setHasFixedSize(true);
        try {
            this.loadMusicFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v)
                                                          {
                                                              onBackPressed();
                                                          }
                                                      }
        );

        ImageView gifImageView;
        gifImageView = findViewById(R.id.gif1);

        // Unlike the PDF screen, an unrecognized ad type leaves this image's visibility as the
        // layout sets it.
        if (config.getAdType().equalsIgnoreCase("qureka")) {
            gifImageView.setVisibility(View.VISIBLE);
            Glide.with(DMCRP01.this).load(R.drawable.qureka_gif).into(gifImageView);

        } else  if (config.getAdType().equalsIgnoreCase("predchamp")) {
            gifImageView.setVisibility(View.VISIBLE);
            Glide.with(DMCRP01.this).load(R.drawable.predchamp_gif).into(gifImageView);

        }

        gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored link preference in a VIEW intent; with nothing stored, the
                // parsed URI is empty.
                DMCRP01.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(DMCRP01.this.config.preferences.getString("Qureka_Link", ""))));
            }
        });

    }


    /**
     * Any menu item, including the toolbar's up button, just finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving the foreground for any reason stops playing audio and finishes the activity, so this
     * screen never survives going to the background.
     */
    @Override

    public void onPause() {
        super.onPause();
        try {
            MediaPlayer mp = RecordingListAdapter.mPlayer;
            if (mp != null && mp.isPlaying()) {
                RecordingListAdapter.mPlayer.stop();
                RecordingListAdapter.mPlayer.release();
                finish();

            }
            finish();
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }
}
