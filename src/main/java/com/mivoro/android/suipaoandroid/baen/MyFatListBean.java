/*
 * Parses a server reply holding a list of body measurement rows from JSON with Gson. The envelope
 * has success, code and onlyData, and wraps DataBean rows with the same fields as the rows in
 * BodyHealthyBean. The two are separate types, so values cannot be assigned across them without
 * copying field by field. The private field names must equal the JSON keys.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 体脂数据列表
 */

public class MyFatListBean {

    private boolean success;
    private int code;
    private boolean onlyData;
    /**
     * Left null when the JSON has no data key. An empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    /**
     * Builds a new Gson per call. A null input yields null.
     */
    public static MyFatListBean objectFromData(String str) {

        return new Gson().fromJson(str, MyFatListBean.class);
    }

    /**
     * The TypeToken subclass keeps the generic element type, so each element is parsed as
     * MyFatListBean rather than a map.
     */
    public static List<MyFatListBean> arrayMessageDetailsBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MyFatListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isOnlyData() {
        return onlyData;
    }

    public void setOnlyData(boolean onlyData) {
        this.onlyData = onlyData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One measurement row. The numbers are doubles, so JSON 23 reads as 23.0, and days stays text
     * exactly as sent.
     */
    public static class DataBean {

        private double fat_rate;
        private double body_score;
        private double muscle;
        private String days;
        private double basalMetabolism;
        private double bmi;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Parses a bare array of rows, such as the data array on its own.
         */
        public static List<DataBean> arrayMessageDetailsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public double getFat_rate() {
            return fat_rate;
        }

        public void setFat_rate(double fat_rate) {
            this.fat_rate = fat_rate;
        }

        public double getBody_score() {
            return body_score;
        }

        public void setBody_score(double body_score) {
            this.body_score = body_score;
        }

        public double getMuscle() {
            return muscle;
        }

        public void setMuscle(double muscle) {
            this.muscle = muscle;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public double getBasalMetabolism() {
            return basalMetabolism;
        }

        public void setBasalMetabolism(double basalMetabolism) {
            this.basalMetabolism = basalMetabolism;
        }

        public double getBmi() {
            return bmi;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }
    }
}
