package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data: the weekly target was changed (the cached week data is already stored).
 */
public class ClearEvent {

    public static void post() {
        EventBus.getDefault().post(new ClearEvent());
    }
}
