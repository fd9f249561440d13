/*
 * Parses the user's red packets with Gson. The entries sit one level down, under a records list
 * inside the data object.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Red packets of a/redPacket/query.
 */
public class RadListBean {

    private DataBean data;

    public static RadListBean objectFromData(String str) {
        return new Gson().fromJson(str, RadListBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RecordsBean> records;

        /**
         * Null when the records key is missing; getData itself is null when data is missing.
         */
        public List<RecordsBean> getRecords() { return records; }

        public static class RecordsBean {
            private int status;
            /**
             * A double amount, so sums of several packets can carry binary rounding error, for
             * example 0.1 + 0.2 giving 0.30000000000000004.
             */
            private double money;
            private String redPacketName;
            private String createDate;

            public int getStatus() { return status; }
            public double getMoney() { return money; }
            public String getRedPacketName() { return redPacketName; }
            public String getCreateDate() { return createDate; }
        }
    }
}
