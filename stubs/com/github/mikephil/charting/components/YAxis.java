/*
 * Stand-in for MPAndroidChart 3.0.x's YAxis (com.github.PhilJay:MPAndroidChart, JitPack only): a
 * vertical axis; the space below the lowest value is a percentage of the value range.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    private float spaceBottom = 10f;

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
