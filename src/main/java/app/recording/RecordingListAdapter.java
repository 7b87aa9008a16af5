/*
 * Binds RecordingItem rows to a RecyclerView and plays one recording at a time through a single
 * static MediaPlayer. A tap on a row's play button first stops any running playback. If the same
 * row was tapped, it stays stopped; otherwise the tapped item is marked and started. startPlayback
 * and stopPlayback keep mPlayer and isPlaying in step, and PlaybackCompletionListener resets the
 * row when the audio ends. onBindViewHolder turns each item's playing flag into a pause or play
 * icon, so every state change is followed by a notify call.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetix.classical.easy.realpiano.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RecordingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter positions index into this list, and the share and play handlers fetch their item
     * from it by position.
     */
    public ArrayList<RecordingItem> recordings;
    public Context context;
    /**
     * Set to true only after a successful startPlayback and to false by stopPlayback; the play
     * handler checks it to know whether a player is already running.
     */
    public boolean isPlaying = false;
    /**
     * Static, so one player is shared by every adapter and holder; it is null before any playback
     * and after each stopPlayback.
     */
    public static  MediaPlayer mPlayer = null;
    public String currentName;
    /**
     * Position saved by the play handler after it starts or stops a row, and -1 until then. A
     * later tap at this same position while something plays only stops playback.
     */
    public int playingPosition = -1;


    public RecordingListAdapter(Context context,  ArrayList<RecordingItem> recordings){
        this.context = context;
        this.recordings = recordings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordingViewHolder(LayoutInflater.from(context).inflate(R.layout.digital_item_layout_recording_, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int listPosition) {
        RecordingViewHolder holder = (RecordingViewHolder) viewHolder;

        RecordingItem item = recordings.get(listPosition);

        holder.nameView.setText(item.name);
        // Overwritten on every bind, so it holds the name of the row bound last.
        currentName = item.name;

        // A rebind ends the holder's progressRunnable cycle; a playing row starts it once more.
        holder.handler.removeCallbacks(holder.progressRunnable);
        // Example: an item whose playing flag is true gets the pause icon and has its
        // progressRunnable posted after 100 ms. An item whose flag is false gets the play icon,
        // and the runnable stays removed.
        if(item.playing){
            //show pause button
            holder.playButton.setImageResource(R.drawable.ic_media_pause_dark);
            TransitionManager.beginDelayedTransition((ViewGroup) holder.itemView);
            holder.playingHolder = holder;
            holder.handler.postDelayed(holder.progressRunnable, 100);

        } else {
            //show play button
            holder.playButton.setImageResource(R.drawable.ic_media_play_dark);
            TransitionManager.beginDelayedTransition((ViewGroup) holder.itemView);

        }

    }


    @Override
    public int getItemCount() {
        return recordings.size();
    }



    public class RecordingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView playButton;
        public ImageView shareButton;
        public RecordingViewHolder playingHolder;
        public Handler handler = new Handler();
        public Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // keeps re-posting itself every 100 ms
                // while the row is attached to the window
                if (itemView.isAttachedToWindow()) {
                    handler.postDelayed(progressRunnable,100);
                }
            }
        };

        /**
         * Set from the tapped item before playback starts; startPlayback reads the path from here
         * rather than from the item.
         */
        public String filePath;

        public RecordingViewHolder(View itemView) {
            super(itemView);
            this.playButton = itemView.findViewById(R.id.imageViewPlay);
            this.shareButton = itemView.findViewById(R.id.imageViewShare);
            this.nameView = itemView.findViewById(R.id.textViewRecordingname);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("audio/*");
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, (String) view.getTag(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(recordings.get(getAdapterPosition()).filePath)));
                        context.startActivity(Intent.createChooser(sendIntent, "Share Using"));
                    } catch (Exception e) {

                    }

                }
            });

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is this holder's adapter position, used to find the tapped item.
                    RecordingItem item = recordings.get(getAdapterPosition());
                    filePath = item.filePath;

                    if (adapter().isPlaying) {
                        //stop recording play,if already someone is playing
                        stopPlayback(RecordingViewHolder.this);

                        //if is it the same file, only need to stop it. no need to start again
                        if (getAdapterPosition() == adapter().playingPosition) {
                            item.playing = false;
                            stopPlayback(RecordingViewHolder.this);

                            adapter().notifyItemChanged(getAdapterPosition());
                            return;
                        } else {
                            // Example: row 1 is playing and row 3 is tapped. The player was
                            // already released above, so every flag is cleared and all rows are
                            // redrawn, then row 3 is marked, started and saved as playingPosition
                            // 3.
                            for (int i = 0; i < adapter().recordings.size(); i++) {
                                adapter().recordings.get(i).playing = false;
                            }
                            adapter().notifyDataSetChanged();
                            item.playing = true;
                            adapter().notifyItemChanged(getLayoutPosition());
                            startPlayback(RecordingViewHolder.this, item, getLayoutPosition());
                            playingPosition = getLayoutPosition();
                            return;
                        }
                    }

                    // Reached only when isPlaying is false, so a tap normally starts this item; if
                    // the item's flag is still true, the tap only clears it.
                    if (item.playing) {
                        //stop playback
                        item.playing = false;
                        stopPlayback(RecordingViewHolder.this);
                        Log.d("isPlayin", "True");
                    } else {
                        //start new play back
                        item.playing = true;
                        startPlayback(RecordingViewHolder.this, item, getAdapterPosition());

                        Log.d("isPlayin", "False");
                    }

                    adapter().notifyItemChanged(getAdapterPosition());
                    playingPosition = getAdapterPosition();

                }

            });
        }

        /**
         * The static helpers below reach the adapter through this method, since they have no outer
         * instance of their own.
         */
        final RecordingListAdapter adapter() {
            return RecordingListAdapter.this;
        }



        /**
         * Releases the shared player and sets isPlaying to false. If mPlayer is already null, the
         * release throws, the exception is printed and the rest still runs, so a second call in a
         * row only logs a stack trace.
         */
        public static void stopPlayback(RecordingViewHolder holder) {

            try {
                mPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer = null;
            holder.adapter().isPlaying = false;
        }

        /**
         * Callers must stop any earlier player first, because this replaces mPlayer without
         * releasing it, and must set holder.filePath before the call. prepare() is synchronous, so
         * the file is opened on the calling thread before playback starts. Only on success is
         * isPlaying set and the completion listener attached with listPosition.
         */
        public static void startPlayback(RecordingViewHolder holder, RecordingItem item, int listPosition) {
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(holder.filePath);
                mPlayer.prepare();
                mPlayer.start();
            } catch (IOException e) {
                // A failed prepare is logged, the player released and the row left stopped.
                Log.e("LOG_TAG", "prepare() failed");
                stopPlayback(holder);
                item.playing = false;
                return;
            }
            //mark playback as active
            holder.adapter().isPlaying = true;

            mPlayer.setOnCompletionListener(new PlaybackCompletionListener(holder, item, listPosition));

        }


    }
}
