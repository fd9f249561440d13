package com.mivoro.android.suipaoandroid.constant;

/**
 * Kinds of treadmill trouble reported from the help screens.
 */
public enum AbnormalType {
    开不了机(1, "开不了机"), 安全开关异常(2, "安全开关异常"), 其他问题(3, "其他问题");

    private final int code;
    private final String name;

    AbnormalType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
