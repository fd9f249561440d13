/*
 * Serializable holder of one exercise summary, filled through setters and passed between screens.
 */
package com.mivoro.android.suipaoandroid.baen;

import java.io.Serializable;

/**
 * The figures of one run or period handed between the exercise screens.
 */
public class ExerciseDetailData implements Serializable {

    private String date;
    private String date2;
    private String type;
    private String duration;
    private String kcal;
    private String km;
    private String step;
    private String taget;
    private String d;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getDate2() { return date2; }
    public void setDate2(String date2) { this.date2 = date2; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getKcal() { return kcal; }
    public void setKcal(String kcal) { this.kcal = kcal; }
    public String getKm() { return km; }
    public void setKm(String km) { this.km = km; }
    public String getStep() { return step; }
    public void setStep(String step) { this.step = step; }
    public void setTaget(String taget) { this.taget = taget; }
    public String getD() { return d; }
    public void setD(String d) { this.d = d; }
}
