/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's PLVideoTextureView (not served by Maven Central; the real
 * player decodes with native code). It decodes nothing and shows a black view. After
 * setVideoPath it "prepares" on the main thread (buffering start, buffering 100 %, buffering end,
 * with the buffering indicator shown meanwhile); start() then plays: rendering start (the cover
 * view is hidden) and, every second while playing, a frame-rendering event with the play time in
 * milliseconds. A live stream ("live-streaming" 1) or a looping one plays until stopped; any other
 * media is empty and completes as soon as it plays.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVOptions options = new AVOptions();
    private View bufferingIndicator;
    private View coverView;
    private IMediaController mediaController;
    private PLOnInfoListener infoListener;
    private PLOnCompletionListener completionListener;
    private PLOnBufferingUpdateListener bufferingUpdateListener;
    private boolean looping;
    private String videoPath;
    private boolean prepared;
    private boolean playRequested;
    private boolean playing;
    private long position;

    private final Runnable open = new Runnable() {
        @Override
        public void run() {
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.VISIBLE);
            }
            info(PLOnInfoListener.MEDIA_INFO_BUFFERING_START, 0);
            handler.post(prepare);
        }
    };

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(100);
            }
            info(PLOnInfoListener.MEDIA_INFO_BUFFERING_END, 0);
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            if (mediaController != null) {
                mediaController.setEnabled(true);
            }
            if (playRequested) {
                play();
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += 1000;
            info(PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING, (int) position);
            handler.postDelayed(this, 1000);
        }
    };

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    /**
     * Does nothing here; in the library the ratio sets how the video is scaled within the view.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Ignored here; the library flips the picture horizontally.
     */
    public void setMirror(boolean mirror) {
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(prepared);
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    /**
     * The listener is dropped and never called here; the library reports playback errors to it.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    /**
     * The listener is dropped here; the library reports the decoded video size to it.
     */
    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    public void setVideoPath(String path) {
        stopPlayback();
        videoPath = path;
        handler.post(open);
    }

    @Override
    public void start() {
        if (videoPath == null) {
            return;
        }
        playRequested = true;
        if (prepared && !playing) {
            play();
        }
    }

    private void play() {
        playing = true;
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        if (options.getInteger(AVOptions.KEY_LIVE_STREAMING, 0) == 1 || looping) {
            handler.postDelayed(tick, 1000);
        } else {
            playing = false;
            playRequested = false;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    }

    @Override
    public void pause() {
        playRequested = false;
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stopPlayback() {
        handler.removeCallbacks(open);
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(tick);
        videoPath = null;
        prepared = false;
        playRequested = false;
        playing = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        // Always 0 here, unlike the library, which gives the length of the media in milliseconds.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public int getBufferPercentage() {
        return prepared ? 100 : 0;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    private void info(int what, int extra) {
        if (infoListener != null) {
            infoListener.onInfo(what, extra);
        }
    }
}
