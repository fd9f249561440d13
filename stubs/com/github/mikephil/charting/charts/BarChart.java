/*
 * Stand-in for MPAndroidChart 3.0.x's BarChart (com.github.PhilJay:MPAndroidChart, JitPack only):
 * each entry is drawn as a bar 0.85 x units wide, centred on its x, from zero (or the bottom of the
 * axis) to its value, in the set's colour, with the value above it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index) {
        float base = py(Math.max(yMin, Math.min(0f, yMax)));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float top = py(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(px(e.getX() - BAR_WIDTH / 2), Math.min(top, base),
                    px(e.getX() + BAR_WIDTH / 2), Math.max(top, base), paint);
            drawValue(canvas, set, index, e, px(e.getX()), Math.min(top, base));
        }
    }
}
