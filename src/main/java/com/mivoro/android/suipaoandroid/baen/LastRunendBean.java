/*
 * Parses the JSON summary of a single run with Gson into one nested object. It holds the run's
 * measures, mostly as text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Last run of a/runend/getLast.
 */
public class LastRunendBean {

    private DataBean data;

    public static LastRunendBean objectFromData(String str) {
        return new Gson().fromJson(str, LastRunendBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String costMoney;
        /**
         * The name must match the JSON key letter for letter, because the default Gson maps keys
         * to field names exactly. Changing its spelling would leave it null after parsing.
         */
        private String totlaMileage;
        private String step;
        private String cal;
        /**
         * Unlike the other measures, this one is an int, so a missing key reads as 0 rather than
         * null.
         */
        private int duration;
        private String endTime;
        private String speed;

        public String getCostMoney() { return costMoney; }
        public String getTotlaMileage() { return totlaMileage; }
        public String getStep() { return step; }
        public String getCal() { return cal; }
        public int getDuration() { return duration; }
        public String getEndTime() { return endTime; }
        public String getSpeed() { return speed; }
    }
}
