/*
 * Stand-in for MPAndroidChart 3.0.x's LineDataSet (com.github.PhilJay:MPAndroidChart, JitPack
 * only): the entries of one line. The highlight settings are kept; a highlight follows a touch,
 * and the stand-in charts take no touches.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawHorizontalHighlight = true;
    private boolean drawVerticalHighlight = true;
    private int highLightColor = 0xFFBB7373;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHorizontalHighlight = enabled;
        drawVerticalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
