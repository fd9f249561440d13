package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: a message was opened, so the unread message counts reload.
 */
public class ForwardEvent {

    public static void post(ForwardEvent event) {
        EventBus.getDefault().post(event);
    }
}
