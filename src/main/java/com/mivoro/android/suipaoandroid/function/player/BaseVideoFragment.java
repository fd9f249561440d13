/*
 * Abstract base for a fragment that plays video with NiceVideoPlayer. initData asks the subclass
 * for the player, orientation changes choose the portrait or landscape layout, onPause pauses the
 * player, and onDestroyView releases it.
 */
package com.mivoro.android.suipaoandroid.function.player;

import android.content.res.Configuration;

import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 基础视频播放Fragment
 */

public abstract class BaseVideoFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    protected NiceVideoPlayer videoPlayer;

    @Override
    public void initData() {
        super.initData();
        initVideoPlayer();
    }

    /**
     * Must run before any other method here, since each one uses videoPlayer without a null check.
     */
    public void initVideoPlayer() {
        videoPlayer = createVideoPlayer();
    }

    protected abstract NiceVideoPlayer createVideoPlayer();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout();
        } else {
            applyLandscapeLayout();
        }
    }

    protected abstract void applyPortraitLayout();

    public abstract void applyLandscapeLayout();

    /**
     * Rotation is reset and the player paused before the release. The release goes through the
     * NiceVideoPlayerManager singleton, not through videoPlayer itself.
     */
    public void releasePlayer() {
        resetRotation();
        videoPlayer.pause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 重置播放器旋转角度
     */
    private void resetRotation() {
        videoPlayer.setRotation(0);
    }

    public void startPlayback() {
        videoPlayer.start();
    }

    public void pausePlayback() {
        videoPlayer.pause();
    }

    @Override
    public void onPause() {
        pausePlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Playback is not restarted here; after onPause the player stays paused until
        // startPlayback is called.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }

}
