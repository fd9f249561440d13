package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Coaches with their records, a/liveRecord/coachRecordList and a/liveAttention/coachRoomList.
 */
public class PlaybackVideoBean {

    private List<DataBean> data;

    public static PlaybackVideoBean objectFromData(String str) {
        return new Gson().fromJson(str, PlaybackVideoBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String coachName;
        private String headPhoto;
        private List<LiveRecordsBean> liveRecords;

        public String getId() { return id; }
        public String getCoachName() { return coachName; }
        public String getHeadPhoto() { return headPhoto; }
        public List<LiveRecordsBean> getLiveRecords() { return liveRecords; }

        public static class LiveRecordsBean {
            private String id;
            private String headline;
            private String describe;
            private String picture;
            private String replayUrl;
            private String coachId;
            private String roomName;
            private int needVip;

            public String getId() { return id; }
            public String getHeadline() { return headline; }
            public String getDescribe() { return describe; }
            public String getPicture() { return picture; }
            public String getReplayUrl() { return replayUrl; }
            public String getCoachId() { return coachId; }
            public String getRoomName() { return roomName; }
            public int getNeedVip() { return needVip; }
        }
    }
}
