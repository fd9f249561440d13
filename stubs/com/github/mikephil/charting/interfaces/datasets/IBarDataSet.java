/*
 * Stand-in for MPAndroidChart 3.0.x's IBarDataSet (com.github.PhilJay:MPAndroidChart, JitPack
 * only): a data set of bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
