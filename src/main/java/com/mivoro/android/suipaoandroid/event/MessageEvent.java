package com.mivoro.android.suipaoandroid.event;

/**
 * Asks home to open the VIP page for the message (a treadmill sn).
 */
public class MessageEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
