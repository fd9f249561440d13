/*
 * Draws a round progress ring centred in the padded area: a full grey circle first, then a red arc
 * over it whose sweep is progress × 3.6 degrees. setProgress clamps the value and requests a
 * redraw; onDraw recomputes the geometry each time, so size and padding changes need no extra
 * handling.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a percentage: a grey track, and an arc from the top, clockwise, over
 * progress / 100 of it. Progress is kept between 0 and 100.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 8 dp converted to pixels; also used to inset the oval so the stroke is not clipped at the
     * view's edges.
     */
    private final float strokeWidth;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        // Side of the largest square that fits inside the padding; left and top centre that square
        // in the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by half the stroke width because a stroke is drawn centred on its path.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(0xFFE8E8E8);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFC4C43);
        // -90 degrees is twelve o'clock; for progress 25 the sweep is 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
