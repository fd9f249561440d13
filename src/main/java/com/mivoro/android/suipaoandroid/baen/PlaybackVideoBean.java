/*
 * Parses a JSON list of coaches with Gson; each coach carries a nested list of that coach's live
 * records. The record type only inherits the fields of CoachVideoBean's record type, and Gson
 * fills inherited private fields as well. Changes to that class therefore change what is parsed
 * here.
 */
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
        /**
         * Null rather than empty when the key is missing, and kept in JSON order.
         */
        private List<LiveRecordsBean> liveRecords;

        public String getId() { return id; }
        public String getCoachName() { return coachName; }
        public String getHeadPhoto() { return headPhoto; }
        public List<LiveRecordsBean> getLiveRecords() { return liveRecords; }

        /** A live record, as on a coach's page (CoachVideoBean). */
        public static class LiveRecordsBean extends CoachVideoBean.DataBean.LiveRecords {
        }
    }
}
