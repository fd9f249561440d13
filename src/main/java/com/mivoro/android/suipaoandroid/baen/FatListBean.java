/*
 * Gson model of a paged list of body-fat reports. objectFromData parses the JSON text into a data
 * object holding the records.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Body-fat reports of a/fat/getListPage.
 */
public class FatListBean {

    private DataBean data;

    public static FatListBean objectFromData(String str) {
        return new Gson().fromJson(str, FatListBean.class);
    }

    /**
     * Null when the response has no data.
     */
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RecordsBean> records;

        /**
         * Null when the data object has no records key.
         */
        public List<RecordsBean> getRecords() { return records; }

        public static class RecordsBean {
            /**
             * Every field is a string, including the numeric rate and metabolism.
             */
            private String id;
            private String createDate;
            private String fatRate;
            private String basalMetabolism;

            public String getId() { return id; }
            public String getCreateDate() { return createDate; }
            public String getFatRate() { return fatRate; }
            public String getBasalMetabolism() { return basalMetabolism; }
        }
    }
}
