/*
 * Completion callback for one recording's playback. When the audio ends, it clears the item's
 * playing flag and releases the shared player through stopPlayback, which also sets the adapter's
 * isPlaying to false. It then asks the adapter to redraw the row at the position captured when
 * playback started, which swaps the pause icon back to play.
 */
package app.recording;

import android.media.MediaPlayer;

public class PlaybackCompletionListener
                implements MediaPlayer.OnCompletionListener {

            public final RecordingListAdapter.RecordingViewHolder holder;
            public final RecordingItem item;
            public final int position;

        public PlaybackCompletionListener(RecordingListAdapter.RecordingViewHolder holder, RecordingItem item, int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

            @Override
            public void onCompletion(MediaPlayer mp) {
                item.playing = false;
                // The finished player is released, so the next tap on the row plays again.
                RecordingListAdapter.RecordingViewHolder.stopPlayback(holder);
                holder.adapter().notifyItemChanged(position);
            }
        };
