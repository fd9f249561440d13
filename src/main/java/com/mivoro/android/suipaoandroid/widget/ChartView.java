/*
 * Draws a single vertical bar whose height is value as a fraction of maxValue, scaled to 80% of
 * the measured height, and prints the number just above the bar. setValues and setColor store
 * state and invalidate, while onDraw works from the sizes captured in onMeasure rather than those
 * from onSizeChanged. The color string selects the label colour and whether a translucent shadow
 * rectangle is painted over the bar.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ObjectUtils;

public class ChartView extends View {
    private RectF barRect;
    private Paint barPaint;
    private Paint shadowPaint;
    private Paint textPaint;
    private int value = 0;
    private int maxValue;
    private int viewWidth;
    private int viewHeight;
    private int measuredWidth;
    private int measuredHeight;
    private int textSize;
    /**
     * "f" selects the highlighted label in onDraw; any other string that passes the emptiness
     * check, including this default, selects grey text plus the shadow overlay.
     */
    private String color = "t";


    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init() {
        barRect = new RectF();
        barPaint = new Paint();
        shadowPaint = new Paint();
        textPaint = new Paint();
        barPaint.setAntiAlias(true);
        shadowPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textSize = DensityUtil.sp2px(getContext(), 15);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#666666"));
        //设置柱形条和阴影条的填充样式
        barPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStyle(Paint.Style.FILL);
        //设置柱形条和阴影条的颜色
        barPaint.setColor(Color.parseColor("#FFFA3767"));
        shadowPaint.setColor(Color.parseColor("#99EEEEEE"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are stored whatever the mode, and these, not viewWidth and
        // viewHeight, drive every coordinate in onDraw.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setColor(String color) {
        this.color = color;
        invalidate();
    }
    /**
     * maxValue is the divisor in onDraw's height ratio, so both values are set together before the
     * redraw.
     */
    public void setValues(int maxValue, int value) {
        this.maxValue = maxValue;
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置渐变
        LinearGradient mLinearGradient = new LinearGradient(0, measuredHeight, measuredWidth, measuredHeight, Color.parseColor("#FE641C"), Color.parseColor("#FA3767"), Shader.TileMode.MIRROR);
        barPaint.setShader(mLinearGradient);

        // For example, maxValue 200, value 50 and a measured height of 400 give 0.25 * 400 * 0.8 =
        // 80 px, so the bar top sits at y 320. The 0.8 factor leaves space above a full-height bar
        // for the label.
        float valute = (value * 1.0f / (maxValue * 1.0f)) * measuredHeight * 0.8f;

        // The bar is inset 25 dp from each side and anchored to the bottom edge.
        barRect.left = DensityUtil.dp2px(getContext(), 25);
        barRect.right = measuredWidth - DensityUtil.dp2px(getContext(), 25);
        barRect.top = measuredHeight - valute;
        barRect.bottom = measuredHeight;
        canvas.drawRect(barRect, barPaint);

        // The label and any shadow are drawn only when ObjectUtils.isNotEmpty accepts color.
        if(ObjectUtils.isNotEmpty(color)) {
            if("f".equals(color)) {
                //设置文字
                textPaint.setColor(Color.parseColor("#FFFA3767"));
                // x subtracts digitCount * textSize / 3 from the centre using integer division;
                // width 300, value 50 and textSize 45 give 150 - 30 = 120. The baseline sits 20 px
                // above the bar top.
                canvas.drawText(value + "", (measuredWidth / 2) - (String.valueOf(value).length() * textSize / 3), measuredHeight - valute - 20, textPaint);
            } else {
                //设置文字
                textPaint.setColor(Color.parseColor("#666666"));
                canvas.drawText(value + "", (measuredWidth / 2) - (String.valueOf(value).length() * textSize / 3), measuredHeight - valute - 20, textPaint);
                //绘制阴影
                canvas.drawRect(barRect, shadowPaint);
            }
        }
    }
}
