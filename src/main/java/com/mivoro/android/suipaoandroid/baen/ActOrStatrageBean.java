/*
 * Gson model of a list response. objectFromData parses the JSON text, and the getters expose
 * fields as read; there are no setters.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Activities and strategies of a/appMessage/list.
 */
public class ActOrStatrageBean {

    /**
     * Null when the JSON has no data key.
     */
    private List<DataBean> data;

    /**
     * Builds a new Gson on each call. Missing keys leave string fields null and status and type 0.
     */
    public static ActOrStatrageBean objectFromData(String str) {
        return new Gson().fromJson(str, ActOrStatrageBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        private int status;
        private int type;
        private String coverPhoto;
        private String summary;
        private String createDate;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public int getStatus() { return status; }
        public int getType() { return type; }
        public String getCoverPhoto() { return coverPhoto; }
        public String getSummary() { return summary; }
        public String getCreateDate() { return createDate; }
    }
}
