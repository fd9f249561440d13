/*
 * Parses the treadmills of one point with Gson; each treadmill carries only a status.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Treadmills of a point, v1/treadmillPoint/getTreadmills.
 */
public class TreadmillBean {

    private List<DataBean> data;

    public static TreadmillBean objectFromData(String str) {
        return new Gson().fromJson(str, TreadmillBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Kept as text, so a JSON number sent here arrives as its digits and any comparison must
         * be made as a string.
         */
        private String status;

        public String getStatus() { return status; }
    }
}
