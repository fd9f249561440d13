package com.mivoro.android.suipaoandroid.constant;

/**
 * The user's "insuranceStatus" (the codes of model.FillStatus).
 */
public enum InsuranceStatus {
    未填写(0), 已填写(1), 跳过(2);

    private final int value;

    InsuranceStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
