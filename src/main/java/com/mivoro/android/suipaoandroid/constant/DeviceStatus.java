package com.mivoro.android.suipaoandroid.constant;

/**
 * Why a treadmill can't be started: v1/treadmillPoint/check answers one of these codes as its
 * error message (the codes of model.TreadmillStatus).
 */
public enum DeviceStatus {
    正在使用("2"), 离线("3"), 跑步机没反馈("4");

    private final String code;

    DeviceStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
