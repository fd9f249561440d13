/*
 * Draws a line chart of BodyBasalData values and reports taps on its points. setDataList turns the
 * values into height ratios and requests a redraw. onDraw lays the points out from near the right
 * edge leftward, joins them with a path, labels each with its value and time, and records their
 * positions in pointList. onTouchEvent tests a tap against pointList, whose index i matches
 * dataList index i, and hands the matching item to the registered OnPointClickListener.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivoro.android.suipaoandroid.baen.BodyBasalData;
import com.mivoro.suipao_core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthyLinesView extends View {
    private int viewWidth;
    private int viewHeight;
    private int pointSpacing;//点与点之间的间隔

    private Paint linePaint;
    private TextPaint textPaint;
    private Paint pointPaint;
    private Path path;
    private RectF rect;
    /**
     * 折线顶部和控件顶部之间的空距
     */
    private float topOffset;
    private int textSize;

    /**
     * One entry per data item, giving how far up the chart's height that item's point rises;
     * filled by setDataList and read by onDraw.
     */
    private List<Float> heightRatios = new ArrayList<>();
    private List<BodyBasalData> dataList;
    private OnPointClickListener listener;


    private List<Point> pointList;//折现各点的集合，用于检测是否点击中

    public HealthyLinesView(Context context) {
        this(context,null);
    }

    public HealthyLinesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HealthyLinesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        initPaints();


    }
    /**
     * Each ratio is the value divided by the largest value: values 50 and 100 give 0.5 and 1.0. A
     * single item sits at 0.5, an empty list leaves no ratios, and when the largest value is not
     * positive every ratio is 0.
     */
    public void setDataList(List<BodyBasalData> dataList) {
        this.dataList = dataList;
        heightRatios.clear();
        if (dataList.size()==1){
            heightRatios.add(0.5f);
        }else {
            if (dataList.size()>1){
                //获取最大值
                float max = 0, min = dataList.get(0).getData();
                for (BodyBasalData dataBean : dataList) {
                    if (dataBean.getData()>max){
                        max=dataBean.getData();
                    }
                    if (dataBean.getData()<min){
                        min=dataBean.getData();
                    }
                }
                for (int i=0;i<dataList.size();i++){
                    heightRatios.add(max > 0 ? dataList.get(i).getData()/max : 0f);
                }
            }
        }
        invalidate();
    }
    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#F93072"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        topOffset = DensityUtil.dp2px(getContext(), 60);

        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#504758"));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textSize = DensityUtil.sp2px(getContext(), 11);
        textPaint.setTextSize(textSize);

        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#F93072"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        path = new Path();
        rect = new RectF();

        pointList = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;
        // Points sit a fifth of the width apart, so in a 500px wide view they are 100px apart.
        pointSpacing = viewWidth / 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        pointList.clear();
        int dbxSize = DensityUtil.dp2px(getContext(), 30);
        //数据显示时距离控件的偏移量
        int dataOffset=DensityUtil.dp2px(getContext(), 17);
        int swidth = viewHeight;
        int x = viewWidth - DensityUtil.sp2px(getContext(), 40);
        // Everything below is drawn 40px lower than its computed coordinates.
        canvas.translate(0, 40);
        pointPaint.setColor(Color.parseColor("#FB484A"));
        linePaint.setColor(Color.parseColor("#FB484A"));
        linePaint.setPathEffect(null);
        int y =swidth*1;

        // temp is the baseline: a point's y is temp minus viewHeight times its ratio. With
        // viewHeight 400 and topOffset 180, a ratio of 1 lands at 180 and a ratio of 0.5 at 380.
        float h=topOffset+y;
        int temp = (int) h;
        path.reset();
        for (int i = 0; i < heightRatios.size(); i++) {
            textPaint.setColor(Color.parseColor("#FB484A"));
            // The first item is always drawn, even with a ratio of 0, and starts the path with
            // moveTo; later items extend it with lineTo.
            if (i == 0) {
                // Index 0 sits at x; each later index is pointSpacing further left.
                canvas.drawCircle(x - pointSpacing * i, temp - swidth * heightRatios.get(i), 10, pointPaint);
                canvas.drawText("" + dataList.get(i).getData(), x - pointSpacing * i -20, temp - swidth * heightRatios.get(i)-15, textPaint);
                path.moveTo(x - pointSpacing * i, temp - swidth * heightRatios.get(i));
                Point point = new Point();
                // The stored y has 1 added and is truncated to int; it is used only for hit
                // testing.
                point.set(x - pointSpacing * i, (int) ((temp - swidth * heightRatios.get(i)) + 1));
                pointList.add(point);
            } else {
                // A zero ratio is neither drawn nor joined to the line. A null placeholder keeps
                // pointList aligned with dataList.
                if (heightRatios.get(i) != 0) {
                    canvas.drawCircle(x - pointSpacing * i, temp - swidth * heightRatios.get(i), 10, pointPaint);
                    canvas.drawText("" + dataList.get(i).getData(), x - pointSpacing * i-20, temp - swidth * heightRatios.get(i)-15, textPaint);
                    path.lineTo(x - pointSpacing * i, temp - swidth * heightRatios.get(i));
                    Point point = new Point();
                    point.set(x - pointSpacing * i, (int) ((temp - swidth * heightRatios.get(i)) + 1));
                    pointList.add(point);
                } else {
                    pointList.add(null);
                }

            }
            textPaint.setColor(Color.parseColor("#504758"));
            // The paint is switched back from the value-label colour before each time label, which
            // goes at a fixed height 17dp above the view height, shifted left by half of 50sp.
            canvas.drawText(dataList.get(i).getTime(), x - pointSpacing * i-DensityUtil.sp2px(getContext(), 50)/2, y-dataOffset, textPaint);
        }
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#CFCFCF")); //画横坐标线
        // The horizontal axis runs across the full width 30dp above the view height; the vertical
        // axis runs at x = 30dp from that line up to y = 30dp.
        canvas.drawLine(0, y-dbxSize, viewWidth, y-dbxSize, linePaint);
        canvas.drawLine(dbxSize, y-dbxSize, dbxSize, dbxSize, linePaint); //画纵坐标线
    }

    private float downX;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float moveX = event.getX();
                float moveY = event.getY();
                // A release more than 30px from the press on either axis counts as a drag and
                // fires nothing.
                if (Math.abs(moveX - downX) > 30 || Math.abs(moveY - downY) > 30) {

                } else {
                    for (int i = 0; i < pointList.size(); i++) {
                        // Null entries for zero-ratio items are skipped; every remaining point
                        // within 60px on both axes fires the listener, so one tap can report
                        // several close points.
                        if (pointList.get(i) != null && Math.abs(event.getX() - pointList.get(i).x) < 60) {
                            if (Math.abs(event.getY() - pointList.get(i).y) < 60 && listener != null){
                                listener.onPointClick(dataList.get(i));
                            }
                        }
                    }
                }

                downX = 0;
                downY = 0;
                break;

        }

        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the later
        // ACTION_UP.
        return true;
    }

    public interface OnPointClickListener {
        void onPointClick(BodyBasalData dataBean);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops callbacks.
     */
    public void setOnPointClickListener(OnPointClickListener listener) {
        this.listener = listener;
    }
}
