/*
 * Parses a JSON list of the user's messages and activities with Gson. Each item keeps its type and
 * status as plain ints, and its dates as text exactly as received.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * The user's messages and activities, a/appUserMessage/list.
 */
public class MessageActBean {

    private List<DataBean> data;

    public static MessageActBean objectFromData(String str) {
        return new Gson().fromJson(str, MessageActBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * Both are bare ints that Gson defaults to 0 when the key is missing, so 0 cannot be told
         * apart from an absent value.
         */
        private int type;
        private int status;
        private String coverPhoto;
        private String startDate;
        private String endDate;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public int getType() { return type; }
        public int getStatus() { return status; }
        public String getCoverPhoto() { return coverPhoto; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
    }
}
