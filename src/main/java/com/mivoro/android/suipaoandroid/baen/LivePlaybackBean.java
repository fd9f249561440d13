/*
 * Parses a JSON list of playback or video entries with Gson into one shared item type. Gson sets
 * only the fields whose keys appear in each item. Any getter can therefore return null or 0 for an
 * item that lacks that key, and callers must not assume that a field is set.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Playbacks and videos of a/liveRecord/list and a/basicsVideo/list.
 */
public class LivePlaybackBean {

    private List<DataBean> data;

    /**
     * A null input yields null, and malformed JSON throws JsonSyntaxException. If the data member
     * is absent, getData returns null instead of an empty list.
     */
    public static LivePlaybackBean objectFromData(String str) {
        return new Gson().fromJson(str, LivePlaybackBean.class);
    }

    public List<DataBean> getData() { return data; }

    /**
     * One item type carries every field either list may send. An item parsed from one list can
     * leave the fields that only the other list sends at null or 0.
     */
    public static class DataBean {
        private String id;
        private String roomNum;
        private String roomName;
        private String replayUrl;
        private String coachId;
        private String picture;
        private String headline;
        private String describe;
        private String coverImg;
        private String title;
        private String explain;
        private String source;
        private String address;
        private String typeName;
        /**
         * An int, not a boolean. Gson reads a JSON number here and throws JsonSyntaxException on a
         * JSON true or false.
         */
        private int needVip;
        private int status;
        /**
         * These three time counts are ints. A fractional JSON number such as 12.5, or one beyond
         * the int range, makes Gson throw rather than round.
         */
        private int liveDuration;
        private int playBackTime;
        private int duration;

        public String getId() { return id; }
        public String getRoomNum() { return roomNum; }
        public String getRoomName() { return roomName; }
        public String getReplayUrl() { return replayUrl; }
        public String getCoachId() { return coachId; }
        public String getPicture() { return picture; }
        public String getHeadline() { return headline; }
        public String getDescribe() { return describe; }
        public String getCoverImg() { return coverImg; }
        public String getTitle() { return title; }
        public String getExplain() { return explain; }
        public String getSource() { return source; }
        public String getAddress() { return address; }
        public String getTypeName() { return typeName; }
        public int getNeedVip() { return needVip; }
        public int getStatus() { return status; }
        public int getLiveDuration() { return liveDuration; }
        public int getPlayBackTime() { return playBackTime; }
        public int getDuration() { return duration; }
    }
}
