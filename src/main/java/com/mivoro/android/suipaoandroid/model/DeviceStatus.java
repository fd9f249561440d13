package com.mivoro.android.suipaoandroid.model;

/**
 * The user's running session as a/cost/checkStatus gives it in "status" (same codes as a
 * treadmill's status: "1" standby, "2" in use).
 */
public enum DeviceStatus {
    使用中("2"), 未使用("1");

    private final String code;

    DeviceStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
