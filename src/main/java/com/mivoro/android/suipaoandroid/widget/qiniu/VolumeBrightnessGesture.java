/*
 * Turns touch gestures on a video view into volume, brightness and single-tap events for a
 * caller-supplied callback. The constructor reads the starting volume and screen brightness and
 * builds a GestureDetector. handleTouch feeds raw events into that detector. Its listener maps
 * vertical scrolls to one-step level changes and passes the new values to the callback. The
 * callback must be set before touches arrive, and scrolls are ignored until
 * setGestureEnabled(true).
 */
package com.mivoro.android.suipaoandroid.widget.qiniu;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 音量和亮度控制
 */
public class VolumeBrightnessGesture {
    public static final int DIRECTION_UP = +1;
    public static final int DIRECTION_DOWN = -1;
    public static final int SCROLL_FACTOR = 2;
    public static final int HIDE_DELAY_MS = 5000;
    public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
    public static final int SCROLL_THRESHOLD_MS = 1000;

    private Context context;
    private int viewWidth = 0;

    private AudioManager audioManager;
    private int maxVolume;
    /**
     * Volume is tracked as a percentage from 0 to 100, not in stream steps; the callback gets
     * maxVolume and the AudioManager to turn it back into a level.
     */
    private int currentVolumePercent;
    /**
     * Uses the system brightness scale, clamped here to 0–255.
     */
    private int currentBrightness;

    private GestureDetector.SimpleOnGestureListener gestureListener;
    private GestureDetector gestureDetector;
    private VolumeBrightnessCallback callback;
    private boolean gestureEnabled = false;

    public VolumeBrightnessGesture(Context context, int viewWidth) {
        this.context = context;
        this.viewWidth = viewWidth;
        readInitialLevels();
        initGestureDetector();
    }

    private void readInitialLevels() {
        audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(STREAM_TYPE);
        // For example, a max of 15 and a volume of 7 give 7*100/15 = 46 percent, with integer
        // division rounding down.
        currentVolumePercent = audioManager.getStreamVolume(STREAM_TYPE) * 100 / maxVolume;
        currentBrightness = readScreenBrightness();
    }

    private int readScreenBrightness() {
        // Returned unchanged if the system setting can't be read.
        int screenBrightness = 255;
        try {
            screenBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return screenBrightness;
    }

    /**
     * Scroll zones are computed from this width on every scroll, so it must match the view's
     * current width; with 0, any start x of 0 or more falls in the volume zone.
     */
    public void setViewWidth(int view) {
        this.viewWidth = view;
    }

    public void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    private void initGestureDetector() {
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                /**
                 * e1：第1个ACTION_DOWN MotionEvent
                 ‘ e2：最后一个ACTION_MOVE MotionEvent
                 ‘ distanceX：该方法第一次被调用时为（e1.x - e2.x），之后每次调用时为（上一次调用的e2.x - 本次调用的e2.x）
                 ‘ distanceY：该方法第一次被调用时为（e1.y - e2.y），之后每次调用时为（上一次调用的e2.y - 本次调用的e2.y）
                 */

                if (!gestureEnabled) {
                    return false;
                }
                // The zone is chosen by where the finger first went down, so a scroll that drifts
                // sideways keeps controlling the same level.
                float motionX = e1.getX();
                // Only mainly vertical scrolls act; horizontal ones fall through.
                if (Math.abs(distanceX) < Math.abs(distanceY)) {
                    // distanceY is the previous y minus the current y, so a positive value means
                    // the finger moved up.
                    if (distanceY > 0) {

                        // With viewWidth 1000, x ≥ 650 adjusts volume, 350–650 adjusts brightness,
                        // and x < 350 does nothing; x = 650 matches this first branch.
                        if (motionX >= 0.65 * viewWidth) {
                            adjustVolume(DIRECTION_UP);
                        } else if (motionX <= 0.65 * viewWidth && motionX >= 0.35 * viewWidth) {
                            adjustBrightness(DIRECTION_UP);
                        }
                    } else {

                        if (motionX >= 0.65 * viewWidth) {
                            adjustVolume(DIRECTION_DOWN);
                        } else if (motionX <= 0.65 * viewWidth && motionX >= 0.35 * viewWidth) {
                            adjustBrightness(DIRECTION_DOWN);
                        }
                    }
                }
                // Returns false even after adjusting a level.
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Calls the callback with no null check, so setCallback must come first.
                callback.onSingleTap(e);
                return true;
            }
        };
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Every event of a gesture, down through up, must be passed in for the detector to recognise
     * scrolls and taps.
     */
    public void handleTouch(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
    }

    private void adjustVolume(int direction) {
        // Each onScroll call moves the level by exactly one unit, so the rate of change follows
        // the rate of move events, not the distance moved.
        currentVolumePercent += direction;
        if (currentVolumePercent > 100) {
            currentVolumePercent = 100;
        } else if (currentVolumePercent < 0) {
            currentVolumePercent = 0;
        }
        callback.onVolumeChanged(currentVolumePercent, maxVolume, audioManager);
    }

    private void adjustBrightness(int direction) {
        // A brightness change is one unit on the 0–255 scale per scroll event.
        currentBrightness += direction;
        if (currentBrightness > 255) {
            currentBrightness = 255;
        } else if (currentBrightness <= 0) {
            currentBrightness = 0;
        }
        callback.onBrightnessChanged(currentBrightness);
    }

    public void setCallback(VolumeBrightnessCallback callback) {
        this.callback = callback;
    }

    public interface VolumeBrightnessCallback {
        void onVolumeChanged(int percent, int maxVolume, AudioManager audioManager);

        void onBrightnessChanged(int brightness);

        void onSingleTap(MotionEvent event);
    }
}
