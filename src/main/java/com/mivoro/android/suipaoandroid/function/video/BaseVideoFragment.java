package com.mivoro.android.suipaoandroid.function.video;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivoro.android.suipaoandroid.widget.qiniu.MediaController;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 七牛播放器视频Fragment基类: the subclass hands in its player, loading view, controller, cover and
 * address. initView joins them together, startPlay plays the address, a turn to landscape or
 * portrait calls showFullScreen or exitFullScreen, and the player pauses with the fragment and
 * stops with its view.
 */
@SuppressWarnings("ALL")
public abstract class BaseVideoFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    @Override
    public void initView() {
        super.initView();
        PLVideoTextureView videoView = getVideoView();
        videoView.setBufferingIndicator(getLoadingView());
        videoView.setMediaController(getMediaController());
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        getMediaController().setActivity(activity);
    }

    /**
     * 开始播放: the cover gives way to the loading view until the first frame.
     */
    public void startPlay() {
        getVideoView().setVideoPath(getVideoUrl());
        getVideoView().start();
        getLoadingView().setVisibility(View.VISIBLE);
        getCoverImage().setVisibility(View.GONE);
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        getVideoView().stopPlayback();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        } else {
            showFullScreen();
        }
    }

    @Override
    public void onPause() {
        if (getView() != null) {
            getVideoView().pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }

    protected abstract PLVideoTextureView getVideoView();

    protected abstract LinearLayout getLoadingView();

    protected abstract MediaController getMediaController();

    protected abstract ImageView getCoverImage();

    protected abstract String getVideoUrl();

    public abstract void showFullScreen();

    public abstract void exitFullScreen();
}
