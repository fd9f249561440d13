/*
 * Stand-in for MPAndroidChart 3.0.x's XAxis (com.github.PhilJay:MPAndroidChart, JitPack only): the
 * horizontal axis, drawn above or below the data.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
