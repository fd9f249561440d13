/*
 * Parses a server reply that describes one location. A Gson envelope with success, code and
 * onlyData wraps a single DataBean. The DataBean carries the location's name, region parts,
 * address, coordinates, distance, treadmill counts and image. Parsing goes through the static
 * factories, which map JSON keys to the private field names. Everything except distance is kept as
 * the raw string the server sent.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 网点信息
 */

public class HomePointBean {

    private boolean success;
    private int code;
    /**
     * Holds a single object, not a list, so Gson throws JsonSyntaxException if a reply's data is
     * an array.
     */
    private DataBean data;
    private boolean onlyData;

    /**
     * Builds a new Gson per call. A null input yields null.
     */
    public static HomePointBean objectFromData(String str) {

        return new Gson().fromJson(str, HomePointBean.class);
    }

    /**
     * Parses an array of whole replies, each with the same envelope. The TypeToken subclass keeps
     * the element type that erasure would drop.
     */
    public static List<HomePointBean> arrayLastRunendBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<HomePointBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {

        private String id;
        private String pointName;
        private String pointProvince;
        private String pointCity;
        private String pointDistrict;
        private String pointAddr;
        /**
         * Coordinates are strings, so they must be parsed before any numeric use; for example,
         * Double.parseDouble on "30.5" gives 30.5.
         */
        private String pointLng;
        private String pointLat;
        /**
         * The only numeric field. A missing key leaves it at 0.0, which cannot be told apart from
         * a real zero distance.
         */
        private double distance;
        /**
         * Treadmill counts are strings, so comparing total with usable needs parsing first.
         * Compared as text, "10" sorts before "3".
         */
        private String treadmillNum;
        private String useableTreadmill;
        private String pointImg;

        /**
         * Parses one location object on its own, without the envelope.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Parses a bare array of locations using the same TypeToken approach as the outer class.
         */
        public static List<DataBean> arrayLastRunendBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getPointImg() {
            return pointImg;
        }

        public void setPointImg(String pointImg) {
            this.pointImg = pointImg;
        }

        public String getTreadmillNum() {
            return treadmillNum;
        }

        public void setTreadmillNum(String treadmillNum) {
            this.treadmillNum = treadmillNum;
        }

        public String getUseableTreadmill() {
            return useableTreadmill;
        }

        public void setUseableTreadmill(String useableTreadmill) {
            this.useableTreadmill = useableTreadmill;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getPointProvince() {
            return pointProvince;
        }

        public void setPointProvince(String pointProvince) {
            this.pointProvince = pointProvince;
        }

        public String getPointCity() {
            return pointCity;
        }

        public void setPointCity(String pointCity) {
            this.pointCity = pointCity;
        }

        public String getPointDistrict() {
            return pointDistrict;
        }

        public void setPointDistrict(String pointDistrict) {
            this.pointDistrict = pointDistrict;
        }

        public String getPointAddr() {
            return pointAddr;
        }

        public void setPointAddr(String pointAddr) {
            this.pointAddr = pointAddr;
        }

        public String getPointLng() {
            return pointLng;
        }

        public void setPointLng(String pointLng) {
            this.pointLng = pointLng;
        }

        public String getPointLat() {
            return pointLat;
        }

        public void setPointLat(String pointLat) {
            this.pointLat = pointLat;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
