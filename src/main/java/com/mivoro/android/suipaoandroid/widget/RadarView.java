/*
 * Draws a radar chart centred in the view. point() turns an axis index and a fraction of the
 * radius into screen coordinates, and onDraw uses it three times: for the concentric grid
 * polygons, for the spokes from the centre, and for the data polygon, which is filled translucent
 * and then outlined. The axis count always follows the length of the current data array.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar chart: one axis for each value given to setData, the first pointing up and the rest
 * clockwise, a web of four rings, and the values (percentages, 0 to 100) joined as a filled
 * shape.
 */
public class RadarView extends View {
    /**
     * Number of grid polygons, at 1/4, 2/4, 3/4 and 4/4 of the radius.
     */
    private static final int RINGS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts as five zeros, so a fresh view draws a pentagon web with the data shape collapsed at
     * the centre.
     */
    private double[] data = new double[5];

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * The array itself is kept, so later edits to it show on the next redraw; its length sets the
     * number of axes.
     */
    public void setData(double[] data) {
        this.data = data;
        invalidate();
    }

    /** Point of axis i at fraction r of the radius, into xy. */
    private void point(int i, float r, float radius, float[] xy) {
        // Axis 0 sits at -90 degrees, straight up since screen y grows downward; with 5 axes each
        // next one is 72 degrees further clockwise.
        double angle = -Math.PI / 2 + 2 * Math.PI * i / data.length;
        xy[0] = getWidth() / 2f + (float) (Math.cos(angle) * radius * r);
        xy[1] = getHeight() / 2f + (float) (Math.sin(angle) * radius * r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.length;
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        // 90% of half the shorter side, leaving a margin so the outer ring and its stroke stay
        // inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float[] xy = new float[2];
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        for (int ring = 1; ring <= RINGS; ring++) {
            path.reset();
            for (int i = 0; i < count; i++) {
                point(i, (float) ring / RINGS, radius, xy);
                if (i == 0) {
                    path.moveTo(xy[0], xy[1]);
                } else {
                    path.lineTo(xy[0], xy[1]);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < count; i++) {
            point(i, 1, radius, xy);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, xy[0], xy[1], paint);
        }
        path.reset();
        for (int i = 0; i < count; i++) {
            // Each value is clamped to 0–100 and used as a fraction of the radius: 75 lands three
            // quarters of the way out, and 150 lands on the outer ring.
            point(i, (float) Math.max(0, Math.min(100, data[i])) / 100, radius, xy);
            if (i == 0) {
                path.moveTo(xy[0], xy[1]);
            } else {
                path.lineTo(xy[0], xy[1]);
            }
        }
        path.close();
        // Filled in the red at half alpha (0x80), then the same path is stroked in opaque red for
        // a solid edge.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x80FC4C43);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFC4C43);
        canvas.drawPath(path, paint);
    }
}
