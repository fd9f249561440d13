/*
 * Parses the JSON answer for entering a live room with Gson into one nested object. That object
 * holds the room, its coach and the user's praise, collect and attention counts, and it can be
 * passed on through Java serialization.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Live room of a/liveRoom/roomIn.
 */
public class LiveRoomBean {

    private DataBean data;

    public static LiveRoomBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveRoomBean.class);
    }

    public DataBean getData() { return data; }

    /**
     * Implements Serializable so an instance can be written with Java serialization, for example
     * into an Android Bundle. Every field is a String or an int, so nothing else is needed. There
     * is no serialVersionUID, so adding or removing a field changes the computed one, and forms
     * written before the change can no longer be read.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String roomNum;
        private String address;
        private String headline;
        private String headPhoto;
        private String coachName;
        private String coachId;
        /**
         * Zero both when the JSON says zero and when the key is missing; the two cases cannot be
         * told apart here.
         */
        private int praiseNum;
        private int collectStatus;
        private int attentionStatus;

        public String getId() { return id; }
        public String getRoomNum() { return roomNum; }
        public String getAddress() { return address; }
        public String getHeadline() { return headline; }
        public String getHeadPhoto() { return headPhoto; }
        public String getCoachName() { return coachName; }
        public String getCoachId() { return coachId; }
        public int getPraiseNum() { return praiseNum; }
        public int getCollectStatus() { return collectStatus; }
        public int getAttentionStatus() { return attentionStatus; }
    }
}
