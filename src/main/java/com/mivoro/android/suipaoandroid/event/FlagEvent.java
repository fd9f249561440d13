package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The result of a VIP purchase: true when it was paid.
 */
public class FlagEvent {
    private final boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public static void post(boolean flag) {
        EventBus.getDefault().post(new FlagEvent(flag));
    }

    public boolean isFlag() {
        return flag;
    }
}
