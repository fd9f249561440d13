package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: the live room was left, so the live lists reload.
 */
public class StopEvent {

    public static void post() {
        EventBus.getDefault().post(new StopEvent());
    }
}
