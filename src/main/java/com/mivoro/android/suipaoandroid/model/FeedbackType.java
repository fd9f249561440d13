package com.mivoro.android.suipaoandroid.model;

/**
 * The "type" of a/feedback/save (2 is a machine fault, as the use-history screen sends it).
 */
public enum FeedbackType {
    故障反馈(2, "故障反馈");

    private final int code;
    private final String label;

    FeedbackType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
