package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: the run data page asks its host page to close.
 */
public class LogoutEvent {

    public static void post() {
        EventBus.getDefault().post(new LogoutEvent());
    }
}
