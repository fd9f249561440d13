/*
 * Parses a JSON list of treadmill points with Gson. Each point holds its name, address, city,
 * coordinates as text, a distance as a double and two treadmill counts as text. Unlike most other
 * beans, every point field except pointCity has both a getter and a setter. pointCity has only a
 * setter. Points are Serializable, so an item can be changed after parsing and passed on through
 * Java serialization.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Treadmill points of v1/treadmillPoint/getPoint and v1/treadmillPoint/searche.
 */
public class PointBean {

    private List<DataBean> data;

    public static PointBean objectFromData(String str) {
        return new Gson().fromJson(str, PointBean.class);
    }

    public List<DataBean> getData() { return data; }

    /**
     * Implements Serializable with only String and double fields, so it can go into an Android
     * Bundle as is. There is no serialVersionUID, so adding or removing a field changes the
     * computed one, and forms written before the change can no longer be read.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String pointName;
        private String pointAddr;
        private String pointCity;
        /**
         * Coordinates are stored as text. Code that computes with them must parse them first, and
         * a null or non-numeric value would fail at that point.
         */
        private String pointLat;
        private String pointLng;
        private String pointImg;
        /**
         * A double that reads as 0.0 when the key is missing, which looks the same as a point at
         * zero distance.
         */
        private double distance;
        private String treadmillNum;
        private String useableTreadmill;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getPointName() { return pointName; }
        public void setPointName(String pointName) { this.pointName = pointName; }
        public String getPointAddr() { return pointAddr; }
        public void setPointAddr(String pointAddr) { this.pointAddr = pointAddr; }
        /**
         * Has no matching getter in this class, so a city set here or parsed from JSON can be read
         * back only through reflection or serialization.
         */
        public void setPointCity(String pointCity) { this.pointCity = pointCity; }
        public String getPointLat() { return pointLat; }
        public void setPointLat(String pointLat) { this.pointLat = pointLat; }
        public String getPointLng() { return pointLng; }
        public void setPointLng(String pointLng) { this.pointLng = pointLng; }
        public String getPointImg() { return pointImg; }
        public void setPointImg(String pointImg) { this.pointImg = pointImg; }
        public double getDistance() { return distance; }
        public void setDistance(double distance) { this.distance = distance; }
        public String getTreadmillNum() { return treadmillNum; }
        public void setTreadmillNum(String treadmillNum) { this.treadmillNum = treadmillNum; }
        public String getUseableTreadmill() { return useableTreadmill; }
        public void setUseableTreadmill(String useableTreadmill) { this.useableTreadmill = useableTreadmill; }
    }
}
