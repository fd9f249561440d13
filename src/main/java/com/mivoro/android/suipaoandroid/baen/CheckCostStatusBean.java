/*
 * Gson model of one running session's status. objectFromData parses the JSON text into a single
 * DataBean.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Running session of a/cost/checkStatus.
 */
public class CheckCostStatusBean {

    private DataBean data;

    public static CheckCostStatusBean objectFromData(String str) {
        return new Gson().fromJson(str, CheckCostStatusBean.class);
    }

    /**
     * Null when the response carries no session.
     */
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * restTime and duration are ints and read as 0 when missing, so 0 cannot be told apart
         * from an absent value.
         */
        private int restTime;
        private String startTime;
        private String sn;
        private String treadmillType;
        private int duration;
        private String pointName;
        /**
         * status is a string, not an int, so it is compared as text.
         */
        private String status;

        public int getRestTime() { return restTime; }
        public String getStartTime() { return startTime; }
        public String getSn() { return sn; }
        public String getTreadmillType() { return treadmillType; }
        public int getDuration() { return duration; }
        public String getPointName() { return pointName; }
        public String getStatus() { return status; }
    }
}
