/*
 * Stand-in for MPAndroidChart 3.0.x's LineChart (com.github.PhilJay:MPAndroidChart, JitPack only):
 * each data set is drawn as straight segments joining its entries in x order, with a dot at each
 * entry, in the set's colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set) {
        Entry previous = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(1));
            if (previous != null) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(px(previous.getX()), py(previous.getY()), px(e.getX()), py(e.getY()), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4), paint);
            previous = e;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            drawValue(canvas, set, e, px(e.getX()), py(e.getY()) - dp(4));
        }
    }
}
