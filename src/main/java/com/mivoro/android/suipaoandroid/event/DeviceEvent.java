package com.mivoro.android.suipaoandroid.event;

import com.mivoro.android.suipaoandroid.model.Counter;

import org.greenrobot.eventbus.EventBus;

/**
 * The deposit changed (the counter's value is 1 once it was paid); the wallet reloads.
 */
public class DeviceEvent {
    private final Counter counter;

    public DeviceEvent(Counter counter) {
        this.counter = counter;
    }

    public static void post(Counter counter) {
        EventBus.getDefault().post(new DeviceEvent(counter));
    }
}
