package com.mivoro.android.suipaoandroid.model;

/**
 * Why a treadmill can't be started: v1/treadmillPoint/check answers one of these codes as its
 * error message.
 */
public enum TreadmillStatus {
    正在使用("2"), 离线("3"), 跑步机没反馈("4");

    private final String code;

    TreadmillStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
