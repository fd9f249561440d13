package com.mivoro.android.suipaoandroid.function.chart;

/**
 * Which value a week chart shows: steps, distance or calories.
 */
public enum ChartType {
    STEP, MILEAGE, CAL
}
