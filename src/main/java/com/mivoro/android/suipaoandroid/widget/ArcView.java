/*
 * Paints a filled shape across the view's width. The shape is a rectangle from the top down to
 * arcHeight above the bottom, closed by a quadratic curve that dips toward the bottom edge at the
 * centre. Both parts are filled with one horizontal two-colour gradient. The arc depth comes from
 * the first ArcView styleable attribute, and the drawing size comes from onMeasure, which keeps
 * only EXACTLY-mode dimensions.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mivoro.android.suipaoandroid.R;

public class ArcView extends View {

    private Context context;
    private Paint paint;
    private int width;
    private int height;
    private int spareValue;
    private int arcHeight;
    private LinearGradient gradient;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Index 0 of the ArcView styleable is read as a pixel dimension; without it the arc depth
        // is 0 and only the rectangle is visible.
        arcHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        this.context = context;
        paint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // The gradient spans x from 0 to the stored width, so building it here on each draw makes
        // it follow the latest measured width.
        gradient = new LinearGradient(0, 0, width, 0, Color.parseColor("#FF6B0F"), Color.parseColor("#F93072"), Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setAntiAlias(true);

        // rectangle above the arc
        Rect rec = new Rect(0, 0, width, height - arcHeight);
        canvas.drawRect(rec, paint);

        Path path = new Path();
        path.moveTo(0, height - arcHeight);
        // The control point sits at bottom-centre, and a quadratic curve reaches only halfway
        // toward its control point: with arcHeight 40 the lowest point is y = 0.25(h-40) + 0.5h +
        // 0.25(h-40) = h-20, so it ends 20 px below the rectangle's edge.
        path.quadTo(width / 2, height, width, height - arcHeight);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);

        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only exact specs update the fields; in any other mode width or height keeps its previous
        // value, which starts at 0, and that value is passed to setMeasuredDimension.
        if (wMode == MeasureSpec.EXACTLY) {
            width = wSize;
        }

        if (hMode == MeasureSpec.EXACTLY) {
            height = hSize;
        }

        setMeasuredDimension(width,height);

    }
}
