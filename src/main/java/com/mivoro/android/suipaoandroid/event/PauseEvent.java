package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: the activity lists reload (an enrolment changed).
 */
public class PauseEvent {

    public static void post() {
        EventBus.getDefault().post(new PauseEvent());
    }
}
