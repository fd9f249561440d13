package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * A push registration id arrived (already stored); the main page uploads it.
 */
public class TextEvent {
    private final String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public static void post(String text) {
        EventBus.getDefault().post(new TextEvent(text));
    }
}
