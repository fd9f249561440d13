/*
 * Gson model of the day-by-day body scores that feed the trend chart.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body score by day for the fat trend chart.
 */
public class FatTrendBean {

    private List<DataBean> data;

    public static FatTrendBean objectFromData(String str) {
        return new Gson().fromJson(str, FatTrendBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Binds the JSON key body_score to the field score, so the field can be renamed but the
         * key string must match the server.
         */
        @SerializedName("body_score")
        private double score;
        /**
         * days is kept as a string.
         */
        private String days;

        public double getScore() { return score; }
        public String getDays() { return days; }
    }
}
