package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: messages were read, so the message list reloads.
 */
public class ResumeEvent {

    public static void post() {
        EventBus.getDefault().post(new ResumeEvent());
    }
}
