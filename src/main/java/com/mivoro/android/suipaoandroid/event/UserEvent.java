package com.mivoro.android.suipaoandroid.event;

import com.mivoro.android.suipaoandroid.model.Note;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the main page to switch tabs; the note's text names the target ("find" opens discover).
 */
public class UserEvent {
    private final Note user;

    public UserEvent(Note user) {
        this.user = user;
    }

    public static void post(Note user) {
        EventBus.getDefault().post(new UserEvent(user));
    }

    public Note getUser() {
        return user;
    }
}
