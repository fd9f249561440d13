/*
 * Binds a player's MediaPlayerControl to the buttons, labels and seek bar found after inflation,
 * and keeps them in step through one repeating task on a main-thread handler. The task starts when
 * the view is attached and reposts itself each second until it is detached. While the controls are
 * visible it refreshes the time, the seek bar and the play state. While they are gone it still
 * refreshes the play state, so the icon and the window's keep-screen-on flag follow the player.
 * show(), hide() and taps on the anchor view switch visibility and restart the task.
 */
package com.mivoro.android.suipaoandroid.widget.qiniu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * The playback controls of a PLVideoTextureView, laid out inside this view: the play/pause button
 * (controller_stop_play), the played and total time (controller_current_time, controller_end_time),
 * the seek bar (controller_progress_bar) and the full-screen button (full_screen_image). A tap on
 * the video shows or hides them; while they show, the time and seek bar follow the player each
 * second. While it plays, the activity given by setActivity keeps the screen on.
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * The seek bar runs from 0 to this value, so its progress is the played share in thousandths:
     * 250 means a quarter of the duration.
     */
    private static final int SEEK_MAX = 1000;

    /**
     * Bound to the main looper, so the progress task touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until setMediaPlayer; each use below checks for null first and then leaves the player
     * alone.
     */
    private MediaPlayerControl player;
    private Activity activity;
    private ImageButton playButton;
    private TextView currentTime;
    private TextView endTime;
    private SeekBar seekBar;
    private ImageButton fullScreenButton;
    private boolean fullScreen;
    private int screenWidth;

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            if (getVisibility() == VISIBLE) {
                showProgress();
            } else {
                showPlayState();
            }
            // Reposting only while attached ends the loop after detachment, and the next attach
            // starts it again.
            if (isAttachedToWindow()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A view missing from the inflated layout leaves its field null, and each use below checks
        // for that.
        playButton = (ImageButton) findViewById(R.id.controller_stop_play);
        currentTime = (TextView) findViewById(R.id.controller_current_time);
        endTime = (TextView) findViewById(R.id.controller_end_time);
        seekBar = (SeekBar) findViewById(R.id.controller_progress_bar);
        fullScreenButton = (ImageButton) findViewById(R.id.full_screen_image);
        if (playButton != null) {
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player == null) {
                        return;
                    }
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    // Updates the icon and the screen flag at once, without waiting up to a second
                    // for the next tick.
                    showPlayState();
                }
            });
        }
        if (seekBar != null) {
            seekBar.setMax(SEEK_MAX);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser && player != null) {
                        // Maps thousandths back to milliseconds: with a duration of 200000 ms,
                        // progress 250 seeks to 50000 ms. Only user moves seek, so the task's own
                        // setProgress calls never turn into seeks.
                        player.seekTo(player.getDuration() * progress / SEEK_MAX);
                        showProgress();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Applies the keep-screen-on flag to the new activity's window straight away.
        showPlayState();
    }

    /** Full screen shows the button that leaves it; the controls then span the screen width. */
    public void setIcScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreenButton != null) {
            fullScreenButton.setImageResource(fullScreen ? R.drawable.fullscreenoff : R.drawable.fullscreen);
        }
        applyWidth();
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        applyWidth();
    }

    /**
     * Does nothing while the view has no layout params, so a width set before then only applies on
     * a later setIcScreen or setScreenWidth call. Full screen with a width of 0 or less falls back
     * to MATCH_PARENT.
     */
    private void applyWidth() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = fullScreen && screenWidth > 0 ? screenWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing before posting keeps one copy of the task queued, so the refresh stays at one
        // per second.
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    public void hide() {
        setVisibility(GONE);
        handler.removeCallbacks(updateProgress);
        handler.postDelayed(updateProgress, 1000);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        showProgress();
    }

    @Override
    public void setAnchorView(View view) {
        // Replaces any click listener the anchor had; each tap toggles the controls.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == VISIBLE) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (playButton != null) {
            playButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            // The seek bar is enabled only when a player is set and it reports that it can seek
            // forward.
            seekBar.setEnabled(enabled && player != null && player.canSeekForward());
        }
        showProgress();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(updateProgress);
        super.onDetachedFromWindow();
    }

    private void showPlayState() {
        // Icon and flag both follow isPlaying, so a player that stops on its own clears the flag
        // at the next tick.
        boolean playing = player != null && player.isPlaying();
        if (playButton != null) {
            playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        if (activity != null) {
            if (playing) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    private void showProgress() {
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // A duration of 0 or less skips the bars, avoiding a division by zero, though the labels
        // are still set. Example: position 30000 of 120000 ms gives progress 250, and a 40 percent
        // buffer gives secondary progress 400.
        if (seekBar != null && duration > 0) {
            seekBar.setProgress((int) (position * SEEK_MAX / duration));
            seekBar.setSecondaryProgress(player.getBufferPercentage() * SEEK_MAX / 100);
        }
        if (currentTime != null) {
            currentTime.setText(formatTime(position));
        }
        if (endTime != null) {
            endTime.setText(formatTime(duration));
        }
        showPlayState();
    }

    private static String formatTime(long ms) {
        // Negative times show as 00:00, and minutes do not wrap into hours: 3725000 ms gives
        // 62:05.
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
