/*
 * Stand-in for NiceVideoPlayer (a local fork of com.xiao.nicevideoplayer:nicevideoplayer, which is
 * not served by Maven Central and plays through IjkPlayer's native code): a player view that
 * decodes nothing. It holds the url it is set up with and its controller; start() reports
 * preparing, prepared, playing and then completed to the controller, one step per main-loop turn,
 * pause() stops there and reports paused, and a later start() goes on from where it stopped.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NiceVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private int playerType;
    private int currentMode = 10;
    private int currentState = STATE_IDLE;

    private final Runnable nextState = new Runnable() {
        @Override
        public void run() {
            switch (currentState) {
                case STATE_PREPARING:
                    setState(STATE_PREPARED);
                    handler.post(this);
                    break;
                case STATE_PREPARED:
                    setState(STATE_PLAYING);
                    handler.post(this);
                    break;
                case STATE_PLAYING:
                    setState(STATE_COMPLETED);
                    break;
                default:
                    break;
            }
        }
    };

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The decoder to use (111 is IjkPlayer); this player decodes nothing with any of them. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The screen mode: 10 normal, 11 full screen. */
    public void setmCurrentMode(int mode) {
        currentMode = mode;
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (currentState == STATE_IDLE || currentState == STATE_COMPLETED) {
            setState(STATE_PREPARING);
        } else if (currentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        } else {
            return;
        }
        handler.removeCallbacks(nextState);
        handler.post(nextState);
    }

    public void pause() {
        if (currentState == STATE_PLAYING || currentState == STATE_PREPARING || currentState == STATE_PREPARED) {
            handler.removeCallbacks(nextState);
            setState(currentState == STATE_PLAYING ? STATE_PAUSED : STATE_IDLE);
        }
    }

    public void release() {
        handler.removeCallbacks(nextState);
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        currentState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }
}
