/*
 * Gson model of a paged list of cost records. objectFromData parses the JSON text, and each record
 * can be handed on as a Serializable.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Cost records of a/cost/query.
 */
public class CostRecordBean {

    private DataBean data;

    public static CostRecordBean objectFromData(String str) {
        return new Gson().fromJson(str, CostRecordBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() { return records; }

        /**
         * Only the records are Serializable, so single records can go into an Intent or Bundle,
         * but the outer DataBean cannot.
         */
        public static class RecordsBean implements Serializable {
            private String costTime;
            private String sn;
            /**
             * The price is a double, so the caller must format it for display.
             */
            private double costPrice;
            private String durationName;
            private String costType;
            private int duration;
            private String updateDate;

            public String getCostTime() { return costTime; }
            public String getSn() { return sn; }
            public double getCostPrice() { return costPrice; }
            public String getDurationName() { return durationName; }
            public String getCostType() { return costType; }
            public int getDuration() { return duration; }
            public String getUpdateDate() { return updateDate; }
        }
    }
}
