package com.mivoro.android.suipaoandroid.function.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The text over each bar of a week chart: the whole value with the unit of what the chart shows
 * (steps, metres or kcal).
 */
public class ChartValueFormatter implements IValueFormatter {
    private final ChartType type;

    public ChartValueFormatter(ChartType type) {
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        String number = String.valueOf((int) value);
        switch (type) {
            case MILEAGE:
                return number + "m";
            case CAL:
                return number + "kcal";
            default:
                return number + "步";
        }
    }
}
