package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Answer of the follow and collect calls: a non-null data means done.
 */
public class AttentionCoachBean {

    private DataBean data;

    public static AttentionCoachBean objectFromData(String str) {
        return new Gson().fromJson(str, AttentionCoachBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
    }
}
