/*
 * Parses the check result for a treadmill with Gson; the single type value is kept as text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Treadmill type of v1/treadmillPoint/check.
 */
public class TreadmillTypeBean {

    private DataBean data;

    public static TreadmillTypeBean objectFromData(String str) {
        return new Gson().fromJson(str, TreadmillTypeBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String type;

        public String getType() { return type; }
    }
}
