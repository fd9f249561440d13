/*
 * Stand-in for NiceVideoPlayer's NiceVideoPlayerController (fork of
 * com.xiao.nicevideoplayer:nicevideoplayer, not served by Maven Central): the view laid over a
 * player that it is told the player's state changes.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer niceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        niceVideoPlayer = player;
    }

    protected abstract void onPlayStateChanged(int playState);
}
