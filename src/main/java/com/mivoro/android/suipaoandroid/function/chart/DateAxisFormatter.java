package com.mivoro.android.suipaoandroid.function.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels a chart's x axis with the dates of its entries: x value i shows the i-th date; a value
 * with no date shows nothing.
 */
public class DateAxisFormatter implements IAxisValueFormatter {
    private final List<String> dates;

    public DateAxisFormatter(List<String> dates) {
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < dates.size() && dates.get(index) != null ? dates.get(index) : "";
    }
}
