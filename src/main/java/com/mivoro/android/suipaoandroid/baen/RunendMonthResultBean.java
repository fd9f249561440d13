package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Run totals of a month.
 */
public class RunendMonthResultBean {

    private DataBean data;

    public static RunendMonthResultBean objectFromData(String str) {
        return new Gson().fromJson(str, RunendMonthResultBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private double totla_mileage;
        private int step;
        private int duration;
        private String cal;

        public double getTotla_mileage() { return totla_mileage; }
        public int getStep() { return step; }
        public int getDuration() { return duration; }
        public String getCal() { return cal; }
    }
}
