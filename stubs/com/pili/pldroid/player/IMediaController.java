/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's IMediaController (not served by Maven Central): the
 * playback controls a PLVideoTextureView is given. The view hands itself over as the
 * MediaPlayerControl the controls drive, and enables them once the media is prepared.
 */
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canSeekForward();
    }
}
