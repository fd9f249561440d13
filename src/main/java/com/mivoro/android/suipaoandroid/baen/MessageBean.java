/*
 * Parses one JSON object with Gson into two separate lists: the message entries with title, cover
 * and content, and a list of record ids with titles. Either list is null when its key is missing
 * from the data object.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Messages of one type, a/spMessage/viewMessage.
 */
public class MessageBean {

    private DataBean data;

    public static MessageBean objectFromData(String str) {
        return new Gson().fromJson(str, MessageBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The two lists are independent. Nothing here ties an entry in one to an entry in the
         * other, and their lengths can differ.
         */
        private List<SpMessagesBean> spMessages;
        private List<RecordsBean> records;

        public List<SpMessagesBean> getSpMessages() { return spMessages; }
        public List<RecordsBean> getRecords() { return records; }

        public static class SpMessagesBean {
            /**
             * Spelled as the JSON key, since Gson matches keys to field names exactly; renaming it
             * would leave it null.
             */
            private String titile;
            private String coverImg;
            private String content;

            public String getTitile() { return titile; }
            public String getCoverImg() { return coverImg; }
            public String getContent() { return content; }
        }

        public static class RecordsBean {
            private String id;
            private String title;

            public String getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}
