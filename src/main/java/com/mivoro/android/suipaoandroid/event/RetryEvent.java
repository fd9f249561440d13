package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: the profile was saved, so the user info is loaded again.
 */
public class RetryEvent {

    public static void post() {
        EventBus.getDefault().post(new RetryEvent());
    }
}
