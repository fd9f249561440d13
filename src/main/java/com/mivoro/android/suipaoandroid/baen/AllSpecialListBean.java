/*
 * Gson model of a list of specials, each with an id, name, cover and summary. objectFromData
 * parses the JSON text.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Specials of v1/articleSpecial/list.
 */
public class AllSpecialListBean {

    private List<DataBean> data;

    public static AllSpecialListBean objectFromData(String str) {
        return new Gson().fromJson(str, AllSpecialListBean.class);
    }

    /**
     * Null when the response has no data key.
     */
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String specialName;
        private String specialCover;
        private String specialSummary;

        public String getId() { return id; }
        public String getSpecialName() { return specialName; }
        public String getSpecialCover() { return specialCover; }
        public String getSpecialSummary() { return specialSummary; }
    }
}
