package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: a running session was ended, so home reads the session state again.
 */
public class ReloadEvent {

    public static void post() {
        EventBus.getDefault().post(new ReloadEvent());
    }
}
