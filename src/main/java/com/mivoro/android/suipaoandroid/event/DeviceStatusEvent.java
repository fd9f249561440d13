package com.mivoro.android.suipaoandroid.event;

import com.mivoro.android.suipaoandroid.model.DeviceStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * The running session was stopped from outside (a Stop push): the running pages stop their
 * session and the main page reloads.
 */
public class DeviceStatusEvent {
    private final DeviceStatus status;

    public DeviceStatusEvent(DeviceStatus status) {
        this.status = status;
    }

    public static void post(DeviceStatus status) {
        EventBus.getDefault().post(new DeviceStatusEvent(status));
    }
}
