/*
 * Parses the JSON list of message types with Gson. Each entry carries its name and icon, the title
 * and send date of its latest message, and an unread count.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Message types of a/spMessage/list.
 */
public class MessageTypeBean {

    private List<DataBean> data;

    public static MessageTypeBean objectFromData(String str) {
        return new Gson().fromJson(str, MessageTypeBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String typeName;
        private String typeIcon;
        private String lastMessageTitle;
        private String lastMessageSendDate;
        /**
         * An int count that defaults to 0 when the key is missing, so a missing count reads as
         * nothing unread.
         */
        private int unread;

        public String getId() { return id; }
        public String getTypeName() { return typeName; }
        public String getTypeIcon() { return typeIcon; }
        public String getLastMessageTitle() { return lastMessageTitle; }
        public String getLastMessageSendDate() { return lastMessageSendDate; }
        public int getUnread() { return unread; }
    }
}
