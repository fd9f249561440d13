/*
 * Parses the user's recharge orders with Gson. The entries sit under a records list inside the
 * data object, and each one gives the pay model, price, update date and an int pay type.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Recharge orders of a/orderIn/queryPage.
 */
public class RechargeRecordBean {

    private DataBean data;

    public static RechargeRecordBean objectFromData(String str) {
        return new Gson().fromJson(str, RechargeRecordBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RecordsBean> records;

        /**
         * Null when the records key is missing, and kept in JSON order.
         */
        public List<RecordsBean> getRecords() { return records; }

        public static class RecordsBean {
            private String payModel;
            private String price;
            private String updateDate;
            /**
             * An int that reads as 0 when the key is missing, so an absent pay type is
             * indistinguishable from a sent 0.
             */
            private int payType;

            public String getPayModel() { return payModel; }
            public String getPrice() { return price; }
            public String getUpdateDate() { return updateDate; }
            public int getPayType() { return payType; }
        }
    }
}
