package com.mivoro.android.suipaoandroid.constant;

/**
 * The user's "deposit": 1 once paid.
 */
public enum DepositStatus {
    已缴纳(1);

    private final int code;

    DepositStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
