/*
 * Parses the weekly run targets with Gson. The entries sit under runTarget inside the data object,
 * and each pairs a date range with a target and a completed amount.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Weekly targets of a/user/targetList.
 */
public class TargetListBean {

    private DataBean data;

    public static TargetListBean objectFromData(String str) {
        return new Gson().fromJson(str, TargetListBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RunTarget> runTarget;

        /**
         * Null when the runTarget key is missing.
         */
        public List<RunTarget> getRunTarget() { return runTarget; }

        public static class RunTarget {
            private String startDate;
            private String endDate;
            /**
             * Both are doubles that default to 0.0. A share of complete over target, such as 12.5
             * over 20 giving 0.625, becomes NaN or infinite when target is 0.
             */
            private double target;
            private double complete;

            public String getStartDate() { return startDate; }
            public String getEndDate() { return endDate; }
            public double getTarget() { return target; }
            public double getComplete() { return complete; }
        }
    }
}
