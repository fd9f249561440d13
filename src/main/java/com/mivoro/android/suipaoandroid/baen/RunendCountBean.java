/*
 * Gson data classes for a response that carries a success flag, a status code, an onlyData flag
 * and a list of per-day entries. Each entry holds mileage, step and calorie totals plus a days
 * string. Static factories parse a JSON object string or JSON array string into these types. Gson
 * fills the private fields by name through reflection, so the field names must match the JSON
 * keys.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RunendCountBean {

    private boolean success;
    private int code;
    private boolean onlyData;
    /**
     * Stays null when the JSON has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    /**
     * Each call builds a new Gson instance. Null or empty input gives null rather than an object,
     * and malformed JSON makes Gson throw.
     */
    public static RunendCountBean objectFromData(String str) {

        return new Gson().fromJson(str, RunendCountBean.class);
    }

    public static List<RunendCountBean> arrayRunendCountWeekBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic ArrayList<RunendCountBean> type at
        // runtime, so Gson builds RunendCountBean elements rather than untyped maps.
        Type listType = new TypeToken<ArrayList<RunendCountBean>>() {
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
     * One entry of the data list. The totals are floats, so an integer JSON value such as 1200
     * parses as 1200.0.
     */
    public static class DataBean {

        private float countMileage;
        private String days;
        private float countStep;
        private float countCal;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public float getCountMileage() {
            return countMileage;
        }

        public void setCountMileage(float countMileage) {
            this.countMileage = countMileage;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public float getCountStep() {
            return countStep;
        }

        public void setCountStep(float countStep) {
            this.countStep = countStep;
        }

        public float getCountCal() {
            return countCal;
        }

        public void setCountCal(float countCal) {
            this.countCal = countCal;
        }
    }
}
