/*
 * Draws a five-slot line chart. setDataList min-max normalises the values into scaledPoints, and
 * onDraw plots them as dots with two-decimal percentage labels joined by a solid line, then
 * continues with grey dots on a dashed mid-height line for the unused slots. With no data it shows
 * a centred message instead. setDataList keeps dataList and scaledPoints the same length, which
 * onDraw relies on when labelling.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mivoro.suipao_core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */

public class ShortLinesView extends View {

    private Paint linePaint;
    private TextPaint textPaint;
    private Paint dotPaint;//点的画笔

    private int viewWidth;
    private int viewHeight;
    /**
     * Horizontal distance between slots, a fifth of the width, set in onSizeChanged.
     */
    private int pointGap;//每个点间的距离
    private int dotRadius = 10;//点的半径

    private int textSize;//字体大小
    /**
     * Distance below a point for the labels of points near the top.
     */
    private int textOffset;//字体偏移量

    private Path linePath;
    private RectF boundsRect;

    private List<Float> dataList;//数据集合
    /**
     * Each value mapped into [0, 1], in the same order as dataList.
     */
    private List<Float> scaledPoints = new ArrayList<>();//归一化数据集合

    private boolean enabled;


    public ShortLinesView(Context context) {
        this(context, null);
    }

    public ShortLinesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortLinesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 设置数据
     */
    public void setDataList(List<Float> dataList) {
        this.dataList = dataList;
        scaledPoints.clear();
        // A single value has no range, so it is placed at 0.5, mid-chart.
        if (dataList.size() == 1) {
            scaledPoints.add(0.5f);
        } else if (dataList.size() > 1) {
            // maxData and minData both start at the first value.
            float maxData = dataList.get(0);
            float minData = dataList.get(0);
            for (float data : dataList) {
                if (data > maxData) {
                    maxData = data;
                }
                if (data < minData) {
                    minData = data;
                }
            }

            //归一化
            for (int i = 0; i < dataList.size(); i++) {
                // [2, 4, 6] becomes [0, 0.5, 1]; if every value is equal the range is zero, and
                // all map to 0.5 instead of dividing by zero.
                scaledPoints.add(maxData == minData ? 0.5f : (dataList.get(i) - minData) / (maxData - minData));
            }
        }
        invalidate();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        linePaint = new Paint();
        textOffset=DensityUtil.dp2px(getContext(),20);
        linePaint.setColor(Color.parseColor("#F93072"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#504758"));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textSize = DensityUtil.sp2px(getContext(), 7);
        textPaint.setTextSize(textSize);

        dotPaint = new Paint();
        dotPaint.setColor(Color.parseColor("#F93072"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        linePath = new Path();
        boundsRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // A 500 px wide view gives 100 px between points.
        pointGap = viewWidth / 5;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every x and y below is relative to this shift of 15 dp right and 20 px down.
        canvas.translate(DensityUtil.dp2px(getContext(),15),20);

        // Values plot within the top 65% of the height: y = drawHeight - v * drawHeight, so 1
        // lands at the top and 0 at drawHeight.
        int drawHeight=(int)(viewHeight*0.65);

        //画折线
        linePath.reset();
        if (scaledPoints.size() != 0) {
            linePath.moveTo(20, drawHeight - scaledPoints.get(0) * drawHeight);//画折线前移动画笔
            // Colours and text size are set again each frame because the dashed part and the
            // empty-data branch change them on the same paints.
            dotPaint.setColor(Color.parseColor("#FB484A"));
            textPaint.setColor(Color.parseColor("#504758"));
            textPaint.setTextSize(DensityUtil.sp2px(getContext(), 10));

            for (int i = 0; i < scaledPoints.size(); i++) {
                if (i != 0) {
                    // Points above 0.9 sit near the top, so their label goes textOffset below the
                    // point instead of 15 px above it.
                    if (scaledPoints.get(i) > 0.9) {
                        // The label starts 1.5 * textSize left of pointGap * i, while the dot is
                        // at pointGap * i + 20.
                        canvas.drawText(String.format("%1$.2f", dataList.get(i)) + "%", pointGap * i - textSize * 3 / 2, drawHeight - scaledPoints.get(i) * drawHeight + textOffset, textPaint);
                    } else {
                        canvas.drawText(String.format("%1$.2f", dataList.get(i)) + "%", pointGap * i - textSize * 3 / 2, drawHeight - scaledPoints.get(i) * drawHeight - 15, textPaint);
                    }
                    canvas.drawCircle(pointGap * i + 20, drawHeight - scaledPoints.get(i) * drawHeight, dotRadius, dotPaint);
                    linePath.lineTo(pointGap * i + 20, drawHeight - scaledPoints.get(i) * drawHeight);
                } else {
                    if (scaledPoints.get(i) > 0.9) {
                        canvas.drawText(String.format("%1$.2f", dataList.get(i)) + "%", pointGap * i - textSize * 3 / 2, drawHeight - scaledPoints.get(i) * drawHeight + textOffset, textPaint);
                    } else {
                        canvas.drawText(String.format("%1$.2f", dataList.get(i)) + "%", pointGap * i - textSize * 3 / 2, drawHeight - scaledPoints.get(i) * drawHeight - 15, textPaint);
                    }
                    canvas.drawCircle(pointGap * i + 20, drawHeight - scaledPoints.get(i) * drawHeight, dotRadius, dotPaint);

                }

            }

            // With fewer than five points the solid line runs on to the next free slot at
            // mid-height, where the dashed line picks up; three points end at slot 3.
            if (scaledPoints.size() < 5) {
                linePath.lineTo(scaledPoints.size() * pointGap + 20, viewHeight / 2);
            }
            linePaint.setColor(Color.parseColor("#FF6B0F"));
            linePaint.setPathEffect(null);
            canvas.drawPath(linePath, linePaint);


            //画虚线
            linePath.reset();
            // The dashed path starts where the solid one ended and passes through the remaining
            // slots up to index 4; with five or more points the loop does not run.
            linePath.moveTo(scaledPoints.size() * pointGap + 20, viewHeight / 2);
            for (int i = scaledPoints.size(); i < 5; i++) {//补齐剩余的点
                linePath.lineTo(pointGap * i + 20, viewHeight / 2);
                // Dots for unused slots are grey; this is why the colours are set again at the top
                // of the next draw.
                dotPaint.setColor(Color.parseColor("#666666"));
                textPaint.setColor(Color.parseColor("#666666"));
                canvas.drawCircle(pointGap * i + 20, viewHeight / 2, dotRadius, dotPaint);
                if (scaledPoints.get(scaledPoints.size() - 1)>0.9) {
                    canvas.drawText("", pointGap * i - textSize * 3 / 2, viewHeight / 2 + textOffset, textPaint);
                } else {
                    canvas.drawText("", pointGap * i - textSize * 3 / 2, viewHeight / 2 - 15, textPaint);
                }
            }

            linePaint.setColor(Color.parseColor("#666666"));

            // 5 px on, 5 px off, starting 1 px into the pattern.
            DashPathEffect effect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            linePaint.setPathEffect(effect);
            canvas.drawPath(linePath, linePaint);

        } else {
            // With no data the message is drawn at 15 sp, centred horizontally, with its baseline
            // at mid-height.
            textPaint.setColor(Color.parseColor("#999999"));
            textPaint.setTextSize(DensityUtil.sp2px(getContext(), 15));
            float textWidth=textPaint.measureText("你还没有过健康检测呢");
            canvas.drawText("你还没有过健康检测呢", viewWidth / 2-textWidth/2, viewHeight / 2, textPaint);
        }

    }
}
