package com.mivoro.android.suipaoandroid.baen;

/**
 * One point of the body-data charts: value, label and the day it was measured.
 */
public class BodyBasalData {

    private float data;
    private String time;
    private String fatDate;

    public float getData() { return data; }
    public void setData(float data) { this.data = data; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getFatDate() { return fatDate; }
    public void setFatDate(String fatDate) { this.fatDate = fatDate; }
}
