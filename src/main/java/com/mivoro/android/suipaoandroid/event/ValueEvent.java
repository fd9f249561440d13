package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: a month card was bought.
 */
public class ValueEvent {

    public static void post() {
        EventBus.getDefault().post(new ValueEvent());
    }
}
