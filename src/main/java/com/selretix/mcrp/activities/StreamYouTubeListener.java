/*
 * Starts playback once the video player reports ready. It loads the activity's youtubeID from the
 * start and then hides the stream progress bar. Any exception is printed. With a null id nothing
 * is loaded. With a null binding the video loads but the bar stays showing.
 */
package com.selretix.mcrp.activities;

import android.widget.ProgressBar;

import screens.StreamBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class StreamYouTubeListener extends AbstractYouTubePlayerListener {
    public final StreamActivity activity;

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        StreamActivity streamActivity = this.activity;
        id.j_2.f("youTubePlayer", youTubePlayer);
        try {
            // youtubeID is set by StreamVideoIdListener. If it is still null, throw null raises a
            // NullPointerException that the catch below prints, and the progress bar stays
            // visible.
            String str = streamActivity.youtubeID;
            if (str != null) {
                // 0.0f starts the video from its beginning, and the bar is hidden only after
                // loadVideo returns.
                youTubePlayer.loadVideo(str, 0.0f);
                StreamBinding streamBinding = streamActivity.binding;
                if (streamBinding != null) {
                    ((ProgressBar) streamBinding.streamProgress).setVisibility(8);
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            } else {
                id.j_2.l("youtubeID");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity is fixed at construction, and its youtubeID and binding are read only when
     * onReady fires.
     */
    public StreamYouTubeListener(StreamActivity streamActivity) {
        this.activity = streamActivity;
    }
}
