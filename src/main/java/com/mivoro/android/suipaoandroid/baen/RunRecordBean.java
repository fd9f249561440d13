/*
 * Parses a page of run records with Gson. The entries sit under records inside the data object.
 * Each record keeps its duration as an int and its calories, mileage and steps as text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Run records of a/runend/list.
 */
public class RunRecordBean {

    private DataBean data;

    public static RunRecordBean objectFromData(String str) {
        return new Gson().fromJson(str, RunRecordBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() { return records; }

        public static class RecordsBean {
            private String createDate;
            /**
             * An int, so a missing key reads as 0 rather than null, unlike the text measures
             * beside it.
             */
            private int duration;
            private String cal;
            /**
             * Matches the JSON key spelling exactly; renaming it would leave it null.
             */
            private String totlaMileage;
            private String step;

            public String getCreateDate() { return createDate; }
            public int getDuration() { return duration; }
            public String getCal() { return cal; }
            public String getTotlaMileage() { return totlaMileage; }
            public String getStep() { return step; }
        }
    }
}
