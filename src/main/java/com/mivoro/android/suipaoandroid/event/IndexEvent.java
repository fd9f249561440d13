package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the discover page to show the sub-page at the given index.
 */
public class IndexEvent {
    private final int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public static void post(int index) {
        EventBus.getDefault().post(new IndexEvent(index));
    }

    public int getIndex() {
        return index;
    }
}
