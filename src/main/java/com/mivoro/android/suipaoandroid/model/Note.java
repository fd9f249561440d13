package com.mivoro.android.suipaoandroid.model;

/**
 * A short text handed on with an event (UserEvent: the tab to switch to).
 */
public class Note {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
