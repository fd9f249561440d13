/*
 * Parses a JSON list of run totals per period with Gson. The duration, mileage, calories and steps
 * are ints, unlike the text measures in RunRecordBean. Date and color have setters, so an entry
 * can be relabeled or recolored after parsing.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Run totals by day, week or month, a/runend/getRunDate and getRunDateDetail.
 */
public class RunDataBean {

    private List<DataBean> data;

    public static RunDataBean objectFromData(String str) {
        return new Gson().fromJson(str, RunDataBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String d;
        private String date;
        private int duration;
        /**
         * Spelled as the JSON key, which Gson matches exactly. As an int, a fractional JSON value
         * such as 3.5 makes parsing throw.
         */
        private int totla_mileage;
        private int cal;
        private int step;
        /**
         * Gson leaves it null unless the JSON has a color key. The setter lets code holding an
         * entry assign one after parsing.
         */
        private String color;

        public String getD() { return d; }
        public String getDate() { return date; }
        /**
         * Overwrites the parsed date in place on this entry only.
         */
        public void setDate(String date) { this.date = date; }
        public int getDuration() { return duration; }
        public int getTotla_mileage() { return totla_mileage; }
        public int getCal() { return cal; }
        public int getStep() { return step; }
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
    }
}
