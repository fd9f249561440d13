/*
 * Abstract base for an on-demand playback fragment built on PLVideoTextureView. initData has the
 * subclass create the video view, buffering indicator, media controller and cover image, then
 * applies fixed options with looping on. startPlayback hides the cover and shows the video and
 * indicator; stopAndShowCover does the reverse. onPause and onResume carry the playing state and
 * the indicator visibility across a pause.
 */
package com.mivoro.android.suipaoandroid.function.player;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.widget.qiniu.MediaController;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public abstract class BasePlaybackFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {


    protected PLVideoTextureView videoView;
    protected LinearLayout bufferingIndicator;
    protected MediaController mediaController;
    protected ImageView coverImage;
    /**
     * Set in onPause from isPlaying. It is false until the first pause, so an onResume without an
     * earlier pause starts nothing.
     */
    private boolean resumeOnReturn;
    /**
     * Indicator visibility captured in onPause and restored by onResume.
     */
    private int indicatorVisibilityOnPause = View.GONE;

    @Override
    public void initData() {
        super.initData();
        initPlayer();
    }

    protected abstract PLVideoTextureView createVideoView();

    protected abstract LinearLayout createBufferingIndicator();

    protected abstract MediaController createMediaController();

    protected abstract ImageView createCoverImage();

    protected abstract String getVideoPath();

    /**
     * The four create methods run before any configuration, since every later call dereferences
     * their results.
     */
    public void initPlayer() {
        videoView = createVideoView();
        bufferingIndicator = createBufferingIndicator();
        mediaController = createMediaController();
        coverImage = createCoverImage();
        videoView.setAVOptions(buildAVOptions());
        videoView.setBufferingIndicator(bufferingIndicator);
        videoView.setMediaController(mediaController);
        videoView.setDisplayAspectRatio(2);
        videoView.setLooping(true);
        mediaController.setActivity(activity);
    }

    /**
     * Static and public, so other code can reuse the same settings. The timeout is 10 * 1000 =
     * 10000, and the other flags are passed as they stand.
     */
    public static AVOptions buildAVOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("prefer-format", 2);
        options.setInteger("log-level", 0);
        return options;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            enterPortraitLayout();
        } else {
            enterLandscapeLayout();
        }
    }

    protected abstract void enterPortraitLayout();

    public abstract void enterLandscapeLayout();

    public void stopAndShowCover() {
        // The transform is reset before stopping, so the next start is neither rotated nor
        // mirrored; aspect ratio 2 matches initPlayer.
        resetVideoView();
        videoView.stopPlayback();
        bufferingIndicator.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
    }

    private void resetVideoView() {
        videoView.setRotation(0);
        videoView.setMirror(false);
        videoView.setDisplayAspectRatio(2);
    }

    public void startPlayback() {
        // getVideoPath is called twice and must return the same value both times. An empty path
        // only shows a toast and changes no view.
        if (ObjectUtils.isNotEmpty(getVideoPath())) {
            videoView.setVideoPath(getVideoPath());
            videoView.start();
            mediaController.setVisibility(android.view.View.VISIBLE);
            bufferingIndicator.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(MyApplication.getInstance(), "播放地址有误");
        }
    }

    public void resumePlayback() {
        videoView.start();
    }

    public void pausePlayback() {
        videoView.pause();
        // startPlayback, or onResume after a pause while buffering, shows the indicator again.
        bufferingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // State is captured before pausePlayback hides the indicator; in the other order the saved
        // visibility would always be GONE.
        resumeOnReturn = videoView.isPlaying();
        indicatorVisibilityOnPause = bufferingIndicator.getVisibility();
        pausePlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the video was playing when onPause paused it.
        if (resumeOnReturn) {
            resumePlayback();
            // Restores the visibility saved in onPause, for example VISIBLE when the pause came
            // during buffering.
            bufferingIndicator.setVisibility(indicatorVisibilityOnPause);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the player and shows the cover before the superclass tears down the view.
        stopAndShowCover();
        super.onDestroyView();
    }

}
