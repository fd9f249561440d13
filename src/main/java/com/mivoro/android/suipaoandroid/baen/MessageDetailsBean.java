/*
 * Parses the JSON detail of one message with Gson, giving its text content along with its type and
 * status as ints.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * Message content of a/appMessage/view.
 */
public class MessageDetailsBean {

    private DataBean data;

    public static MessageDetailsBean objectFromData(String str) {
        return new Gson().fromJson(str, MessageDetailsBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;
        /**
         * Default to 0 when the keys are missing, so a real 0 from the JSON looks the same as an
         * absent one.
         */
        private int type;
        private int status;

        public String getContent() { return content; }
        public int getType() { return type; }
        public int getStatus() { return status; }
    }
}
