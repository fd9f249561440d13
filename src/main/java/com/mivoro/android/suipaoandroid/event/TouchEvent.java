package com.mivoro.android.suipaoandroid.event;

import android.view.MotionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a touch of the live room activity to its fragment: post() puts the MotionEvent itself on
 * the bus, which is what the fragment subscribes to.
 */
public class TouchEvent {
    private final MotionEvent event;

    public TouchEvent(MotionEvent event) {
        this.event = event;
    }

    public void post() {
        EventBus.getDefault().post(event);
    }
}
