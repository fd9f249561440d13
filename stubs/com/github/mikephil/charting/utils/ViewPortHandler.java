/*
 * Stand-in for MPAndroidChart 3.0.x's ViewPortHandler (com.github.PhilJay:MPAndroidChart, JitPack
 * only): the area of the chart in which the data is drawn, handed to value formatters.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
