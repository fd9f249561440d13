/*
 * Turns a JSON answer into a list of live course entries using a default Gson instance. Gson
 * matches each JSON key to the field with the same name, so a key that is missing leaves Strings
 * null, ints 0 and the boolean false. Every field is read-only except one flag, which the caller
 * may change after parsing.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.util.List;

/**
 * Live courses of a/liveBook/list.
 */
public class HomeCourseBean {

    private List<DataBean> data;

    /**
     * Returns null for a null input and throws Gson's JsonSyntaxException on malformed JSON, so
     * callers must handle both before calling getData.
     */
    public static HomeCourseBean objectFromData(String str) {
        return new Gson().fromJson(str, HomeCourseBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String roomNum;
        private String picture;
        private String title;
        private String application;
        private String coachName;
        private String headPhoto;
        private String startDate;
        private String endDate;
        private int status;
        private int userNum;
        /**
         * The only field with a setter, so code that holds an item can toggle it after parsing.
         * Gson leaves it false unless the JSON item has a spread key.
         */
        private boolean spread;

        public String getId() { return id; }
        public String getRoomNum() { return roomNum; }
        public String getPicture() { return picture; }
        public String getTitle() { return title; }
        public String getApplication() { return application; }
        public String getCoachName() { return coachName; }
        public String getHeadPhoto() { return headPhoto; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
        public int getStatus() { return status; }
        public int getUserNum() { return userNum; }
        public boolean isSpread() { return spread; }
        public void setSpread(boolean spread) { this.spread = spread; }
    }
}
