package com.mivoro.android.suipaoandroid.constant;

/**
 * The user's "status": 1 until the first-login profile steps are done.
 */
public enum UserStatus {
    FIRST(1);

    private final int code;

    UserStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
