package com.mivoro.android.suipaoandroid.event;

import com.mivoro.android.suipaoandroid.model.DeviceStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * A running session was started (or its state is otherwise known): carries the new state.
 */
public class DeviceRefreshEvent {
    private final DeviceStatus state;

    public DeviceRefreshEvent(DeviceStatus state) {
        this.state = state;
    }

    public static void post(DeviceStatus state) {
        EventBus.getDefault().post(new DeviceRefreshEvent(state));
    }

    public DeviceStatus getState() {
        return state;
    }
}
