/*
 * Parses a JSON response with a data array of records into DataBeans through Gson; an absent data
 * key leaves getData() returning null.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Property recommendations of v1/recommend/list.
 */
public class WuyeListBean {

    private List<DataBean> data;

    public static WuyeListBean objectFromData(String str) {
        return new Gson().fromJson(str, WuyeListBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String userId;
        private String villageName;
        /**
         * createDate is kept as the raw string from the JSON and never parsed here.
         */
        private String createDate;

        public String getId() { return id; }
        public String getUserId() { return userId; }
        public String getVillageName() { return villageName; }
        public String getCreateDate() { return createDate; }
    }
}
