/*
 * Gson model of one day's body-fat measurements. objectFromData parses the JSON text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Body-fat measurements of one day, a/fat/getByDate.
 */
public class FatDateBean {

    private List<DataBean> data;

    public static FatDateBean objectFromData(String str) {
        return new Gson().fromJson(str, FatDateBean.class);
    }

    /**
     * Null when the response has no data.
     */
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Rate and metabolism come as strings and must be parsed before any charting.
         */
        private String createDate;
        private String fatRate;
        private String basalMetabolism;

        public String getCreateDate() { return createDate; }
        public String getFatRate() { return fatRate; }
        public String getBasalMetabolism() { return basalMetabolism; }
    }
}
