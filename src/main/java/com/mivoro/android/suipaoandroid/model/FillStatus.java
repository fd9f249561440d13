package com.mivoro.android.suipaoandroid.model;

/**
 * The user's "insuranceStatus": insurance details not filled in, filled in, or skipped.
 */
public enum FillStatus {
    未填写(0), 已填写(1), 跳过(2);

    private final int code;

    FillStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
