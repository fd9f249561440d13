/*
 * Stand-in for MPAndroidChart 3.0.x's LineData (com.github.PhilJay:MPAndroidChart, JitPack only):
 * the lines of a LineChart.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
