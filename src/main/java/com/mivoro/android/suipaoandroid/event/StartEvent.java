package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: a video page closed, so the course, collection and coach lists reload.
 */
public class StartEvent {

    public static void post() {
        EventBus.getDefault().post(new StartEvent());
    }
}
