/*
 * Stand-in for MPAndroidChart 3.0.x's IAxisValueFormatter (com.github.PhilJay:MPAndroidChart,
 * JitPack only): gives the label text of an axis value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
