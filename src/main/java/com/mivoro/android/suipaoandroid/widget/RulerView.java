/*
 * Horizontal scrollable ruler for picking a weight. onTouchEvent drags one shared offset, the x
 * position of the minScale tick; startFling keeps it moving after release; and drawScale snaps it
 * to the nearest tick and reports the result. All motion state lives in offset and lastOffset, and
 * drawScale both animates and draws, so each invalidate() can start a snap or a pending
 * animateToValue animation and recomputes currentValue from offset. onDraw must call
 * drawBackground, drawScale and drawResult in that order, because drawResult undoes a canvas
 * translate that drawScale leaves in place.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * <p>@description:自定义体重尺</p>
 */
public class RulerView extends View {

    private static final String TAG = "RulerView";

    /**
     * Divisor applied to the min, first and max scale read from XML and to animateToValue input;
     * tick labels and currentValue are multiplied back by it. With scaleLimit 2 and rv_maxScale
     * 200, maxScale becomes 100 internally and the last label reads 200.
     */
    private int scaleLimit = 1;//规定体重尺的倍数

    /**
     * Set in onMeasure; measuredWidth / 2 is the x of the fixed centre line that reads the value,
     * and every offset conversion uses it.
     */
    private int measuredWidth;

    private int measuredHeight;

    /**
     * 体重尺背景圆角
     */
    private RectF bgRect;

    /**
     * 最上面的倒三角
     */
    private Bitmap triangleBitmap;

    /**
     * 背景上的身高图片
     */
    private Bitmap heightBitmap;
    /**
     * 体重尺高度
     */
    private int rulerHeight = 50;

    /**
     * 体重尺与体重显示结果的间距
     */
    private int rulerToResultGap = rulerHeight / 4;

    /**
     * 多少个格子
     */
    private int scaleCount = 10;

    /**
     * 刻度间隔
     */
    private int scaleGap = 20;

    /**
     * 最小刻度,默认为0
     */
    private int minScale = 0;

    /**
     * 初始刻度,默认为50
     */
    private float firstScale = 50;

    /**
     * 最大刻度,默认为100
     */
    private int maxScale = 100;

    /**
     * 背景色
     */
    private int bgColor = 0xfffcfffc;

    /**
     * 小刻度颜色
     */
    private int smallScaleColor = 0xff999999;

    /**
     * 中刻度颜色
     */
    private int midScaleColor = 0xff666666;

    /**
     * 大刻度颜色(中间基准线)
     */
    private int largeScaleColor = 0xff50b586;

    /**
     * 刻度尺底端的刻度数字颜色
     */
    private int scaleNumColor = 0xff333333;

    /**
     * 体重值颜色(箭头上方的体重结果颜色值)
     */
    private int resultNumColor = 0xff50b586;

    /**
     * 单位(箭头上方的体重值后面的单位)
     */
    private String unit = "kg";
    /**
     * 单位颜色
     */
    private int unitColor = 0xff50b586;

    /**
     * 小刻度线粗细
     */
    private int smallScaleStroke = 1;

    /**
     * 中刻度线粗细
     */
    private int midScaleStroke = 2;

    /**
     * 大刻度线粗细
     */
    private int largeScaleStroke = 3;

    /**
     * 体重尺的最上方显示的体重结果值字体大小(箭头上方的字体)
     */
    private int resultNumTextSize = 20;

    /**
     * 体重尺底端显示的刻度数字的字体大小
     */
    private int scaleNumTextSize = 16;

    /**
     * 单位字体大小
     */
    private int unitTextSize = 13;
    /**
     * 是否显示体重箭头上的体重值
     */
    private boolean showScaleResult = true;

    /**
     * 体重尺的背景是否是圆角，false表示矩形
     */
    private boolean roundRectBg = true;

    /**
     * ruler的更改结果回调
     */
    public interface ChooseResultListener {
        /**
         * Called with the displayed value text once a snap animation finishes.
         */
        void onResultChosen(String result);

        /**
         * Called on every drawScale pass with the current value text, including frames where the
         * value did not change.
         */
        void onValueChanged(String currentValue);
    }

    /**
     * 背景画笔,小刻度画笔，中刻度画笔，大刻度画笔，刻度数字画笔，结果画笔，单位画笔
     */
    private Paint bgPaint, smallScalePaint, midScalePaint, largeScalePaint, scaleNumPaint, resultNumPaint, unitPaint;

    /**
     * 小刻度，中刻度，大刻度长度
     */
    private int smallScaleLength, midScaleLength, largeScaleLength;

    /**
     * 待设置的体重值
     */
    private float pendingValue = -1;

    /**
     * 体重值
     */
    public float currentValue = firstScale;

    /**
     * 速率追踪器
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();

    /**
     * 手指滑动x
     */
    private float downX, currentX;

    /**
     * 吸附时向左、向右的修正距离
     */
    private int offsetLeft, offsetRight;

    /**
     * 体重结果值变量
     */
    private String currentValueText = String.valueOf(firstScale);

    /**
     * 体重结果值显示范围
     */
    private Rect resultTextBounds, scaleTextBounds;

    /**
     * 单位显示范围
     */
    private Rect unitTextBounds;

    /**
     * 绘制刻度的起始点x,绘制单位的起始点x
     */
    private int drawX = 0, resultTextX;

    /**
     * 偏移量
     */
    private float offset = 0, lastOffset = 0;

    /**
     * 松手后速率
     */
    private int velocityX;

    /**
     * Set when a release ends without a fling or when a fling ends; the next drawScale sees it,
     * starts the snap animation and clears it. Every touch event resets it to false.
     */
    private boolean scrollFinished = false;

    /**
     * 属性动画
     */
    private ValueAnimator animator;

    private ChooseResultListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initPaints, which copies colours, strokes and text sizes into
     * the paints and derives the tick lengths from rulerHeight.
     */
    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 设置ruler的滑动监听，使得松手后要回调结果
     */
    public void setOnChooseResulterListener(ChooseResultListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化相关属性
     */
    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr, 0);

        // Read before minScale, firstScale and maxScale because they are divided by it; minScale
        // and maxScale use integer division, so rv_maxScale 205 with scaleLimit 2 gives 102.
        scaleLimit = ta.getInt(R.styleable.RulerView_rv_scaleLimit, scaleLimit);

        // Dimension defaults are the field values taken as dp (sp for the text sizes below) and
        // converted to pixels; rulerHeight 50 dp on a density-3 screen becomes 150 px.
        rulerHeight = ta.getDimensionPixelSize(R.styleable.RulerView_rv_rulerHeight, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rulerHeight, getResources().getDisplayMetrics()));

        // Its default was computed from the unconverted rulerHeight of 50 at field initialisation,
        // so it is 12 dp whatever rv_rulerHeight says.
        rulerToResultGap = ta.getDimensionPixelSize(R.styleable.RulerView_rv_rulerToResultGap, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rulerToResultGap, getResources().getDisplayMetrics()));

        scaleCount = ta.getInt(R.styleable.RulerView_rv_scaleCount, scaleCount);

        scaleGap = ta.getDimensionPixelSize(R.styleable.RulerView_rv_scaleGap, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, scaleGap, getResources().getDisplayMetrics()));

        minScale = ta.getInt(R.styleable.RulerView_rv_minScale, minScale) / scaleLimit;

        firstScale = ta.getFloat(R.styleable.RulerView_rv_firstScale, firstScale) / scaleLimit;

        maxScale = ta.getInt(R.styleable.RulerView_rv_maxScale, maxScale) / scaleLimit;

        bgColor = ta.getColor(R.styleable.RulerView_rv_bgColor, bgColor);

        smallScaleColor = ta.getColor(R.styleable.RulerView_rv_smallScaleColor, smallScaleColor);

        midScaleColor = ta.getColor(R.styleable.RulerView_rv_midScaleColor, midScaleColor);

        largeScaleColor = ta.getColor(R.styleable.RulerView_rv_largeScaleColor, largeScaleColor);

        scaleNumColor = ta.getColor(R.styleable.RulerView_rv_scaleNumColor, scaleNumColor);

        resultNumColor = ta.getColor(R.styleable.RulerView_rv_resultNumColor, resultNumColor);

        unitColor = ta.getColor(R.styleable.RulerView_rv_unitColor, unitColor);

        // getString gives null when the attribute is absent, so the previous unit is saved here
        // and restored below.
        String tem = unit;

        unit = ta.getString(R.styleable.RulerView_rv_unit);

        if (TextUtils.isEmpty(unit)) {

            unit = tem;

        }

        smallScaleStroke = ta.getDimensionPixelSize(R.styleable.RulerView_rv_smallScaleStroke, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, smallScaleStroke, getResources().getDisplayMetrics()));
        midScaleStroke = ta.getDimensionPixelSize(R.styleable.RulerView_rv_midScaleStroke, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, midScaleStroke, getResources().getDisplayMetrics()));
        largeScaleStroke = ta.getDimensionPixelSize(R.styleable.RulerView_rv_largeScaleStroke, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, largeScaleStroke, getResources().getDisplayMetrics()));

        resultNumTextSize = ta.getDimensionPixelSize(R.styleable.RulerView_rv_resultNumTextSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, resultNumTextSize, getResources().getDisplayMetrics()));
        scaleNumTextSize = ta.getDimensionPixelSize(R.styleable.RulerView_rv_scaleNumTextSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, scaleNumTextSize, getResources().getDisplayMetrics()));
        unitTextSize = ta.getDimensionPixelSize(R.styleable.RulerView_rv_unitTextSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, unitTextSize, getResources().getDisplayMetrics()));

        showScaleResult = ta.getBoolean(R.styleable.RulerView_rv_isShowResult, showScaleResult);
        roundRectBg = ta.getBoolean(R.styleable.RulerView_rv_isBgRoundRect, roundRectBg);
        // The TypedArray goes back to its pool; no attribute may be read after this.
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        resultNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bgPaint.setColor(bgColor);
        smallScalePaint.setColor(smallScaleColor);
        midScalePaint.setColor(midScaleColor);
        largeScalePaint.setColor(largeScaleColor);
        scaleNumPaint.setColor(scaleNumColor);
        resultNumPaint.setColor(resultNumColor);
        unitPaint.setColor(unitColor);

        resultNumPaint.setStyle(Paint.Style.FILL);

        unitPaint.setStyle(Paint.Style.FILL);

        bgPaint.setStyle(Paint.Style.FILL);
        smallScalePaint.setStyle(Paint.Style.FILL);
        midScalePaint.setStyle(Paint.Style.FILL);
        largeScalePaint.setStyle(Paint.Style.FILL);
        largeScalePaint.setStrokeCap(Paint.Cap.ROUND);
        midScalePaint.setStrokeCap(Paint.Cap.ROUND);
        smallScalePaint.setStrokeCap(Paint.Cap.ROUND);

        smallScalePaint.setStrokeWidth(smallScaleStroke);
        midScalePaint.setStrokeWidth(midScaleStroke);
        largeScalePaint.setStrokeWidth(largeScaleStroke);

        resultNumPaint.setTextSize(resultNumTextSize);
        unitPaint.setTextSize(unitTextSize);
        scaleNumPaint.setTextSize(scaleNumTextSize);

        bgRect = new RectF();
        resultTextBounds = new Rect();
        scaleTextBounds = new Rect();
        unitTextBounds = new Rect();

        // Measures the initial value text, "50.0" from the field defaults; its height sizes the
        // result area in onMeasure and in drawScale's translate until drawResult re-measures it.
        resultNumPaint.getTextBounds(currentValueText, 0, currentValueText.length(), resultTextBounds);
        // Only the first character of the value text is measured, with the unit paint; that height
        // positions the unit in drawResult and is not recomputed anywhere.
        unitPaint.getTextBounds(currentValueText, 0, 1, unitTextBounds);

        // Tick lengths follow rulerHeight: with 150 px, small is 37, mid 75 and large 80 px; the
        // large length is also where the centre line ends and sets the label baseline.
        smallScaleLength = rulerHeight / 4;
        midScaleLength = rulerHeight / 2;
        largeScaleLength = rulerHeight / 2 + 5;

        // An idle animator exists from the start so the isRunning checks in touch handling and
        // drawScale have something to test before any animation has run.
        animator = new ValueAnimator();
        triangleBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.invertedtriangle);
        heightBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // For wrap_content the height is the ruler, plus the result text height when
                // shown, plus the gap above and below, plus padding; e.g. 150 + 40 + 2 * 36 = 262
                // px with no padding.
                measuredHeight = rulerHeight + (showScaleResult ? resultTextBounds.height() : 0) + rulerToResultGap * 2 + getPaddingTop() + getPaddingBottom();
                break;

            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = heightSize + getPaddingTop() + getPaddingBottom();
                break;
        }
        measuredWidth = widthSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        drawBackground(canvas);

        drawScale(canvas);

        // After drawScale the canvas origin sits resultTextBounds.height() + rulerToResultGap
        // below the top; drawResult moves it up by resultTextBounds.height() + rulerToResultGap /
        // 2, leaving the text band half a gap from the top.
        drawResult(canvas, currentValueText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        scrollFinished = false;

        // Velocity is in pixels per 500 ms and is computed before this event is added, so at
        // ACTION_UP it reflects the movements up to the previous event.
        velocityTracker.computeCurrentVelocity(500);

        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stop a fling, snap or set value where it is, so the drag starts from the offset
                // those animations last wrote to lastOffset. Their end listeners are dropped first:
                // a fling's would snap during the drag, and a snap's would report a result.
                if (animator != null && animator.isRunning()) {// 取消动画
                    animator.removeAllListeners();
                    animator.cancel();
                    pendingValue = -1;
                }

                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastOffset holds the offset from before the drag (or where an interrupted
                // animation stopped), so the ruler follows the finger's total displacement since
                // ACTION_DOWN.
                offset = currentX - downX + lastOffset;

                // Clamps to [scaleToOffset(maxScale), measuredWidth / 2]; the upper bound equals
                // scaleToOffset(minScale), so the centre line cannot pass either end of the range.
                if (offset >= measuredWidth / 2) {
                    offset = measuredWidth / 2;
                } else if (offset <= scaleToOffset(maxScale)) {
                    offset = scaleToOffset(maxScale);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Commits the drag so the fling and the next gesture both start from here.
                lastOffset = offset;
                velocityX = (int) velocityTracker.getXVelocity();
                startFling(velocityX);

                // Clearing the tracker keeps this gesture's movements out of the next gesture's
                // velocity.
                velocityTracker.clear();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 开始滑动
     */
    private void startFling(int velocityValue) {
        // Below 50 px per 500 ms the release goes straight to snapping on the next draw.
        if (Math.abs(velocityValue) < 50) {//速度过低,不产生动画
            scrollFinished = true;
        } else {
            // While another animation runs, this fling is not started.
            if (!animator.isRunning()) {
                // The animated value runs from 0 to v / 20 over |v / 10| ms, decelerating; for v =
                // 1000 that is 0 to 50 in 100 ms.
                animator = ValueAnimator.ofInt(0, velocityValue / 20).setDuration(Math.abs(velocityValue / 10));//根据速度计算动画时间与滑动的距离

                animator.setInterpolator(new DecelerateInterpolator());

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame adds the animator's current value, not its change since the
                        // last frame, so the distance covered depends on how many frames run; the
                        // sign of v sets the direction.
                        offset += (Integer) animation.getAnimatedValue();

                        if (offset >= measuredWidth / 2) {
                            offset = measuredWidth / 2;
                        } else if (offset <= scaleToOffset(maxScale)) {
                            offset = scaleToOffset(maxScale);
                        }
                        // lastOffset follows the fling so a touch that cancels it continues from
                        // the current position.
                        lastOffset = offset;
                        invalidate();
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Ending the fling requests the snap that drawScale performs.
                        scrollFinished = true;
                        invalidate();
                    }
                });

                animator.start();
            }
        }
    }

    /**
     * 将刻度转化为初始偏移量
     */
    private float scaleToOffset(float scale) {
        // Maps a scale value to the offset that puts it under the centre line; one scale unit
        // spans scaleGap * scaleCount px. With width 1000, scaleGap 20, scaleCount 10 and minScale
        // 0, the value 50 maps to 500 - 200 * 50 = -9500.
        return measuredWidth / 2 - scaleGap * scaleCount * (scale - minScale);
    }

    /**
     * 绘制刻度尺
     */
    private void drawScale(Canvas canvas) {

        // drawX counts px from the left edge for the tick loop and restarts at 0 each frame.
        drawX = 0;

        // Moves below the result text area; this translate sits outside save/restore, and
        // drawResult depends on it.
        canvas.translate(0, (showScaleResult ? resultTextBounds.height() : 0) + rulerToResultGap);

        // -1 marks firstScale as used, so the initial position is applied on the first draw only,
        // once measuredWidth is known; setFirstScale re-arms it.
        if (firstScale != -1) {
            offset = scaleToOffset(firstScale);
            lastOffset = offset;

            firstScale = -1;
        }

        // pendingValue -1 means no request; a request starts an animation only when no other
        // animation is running, otherwise it waits for a later draw.
        if (pendingValue != -1) {//正在设置体重值
            lastOffset = offset;
            if (animator != null && !animator.isRunning()) {
                // Animates from the offset of the current value to the target's; the end listener
                // clears the request so it is not started again.
                animator = ValueAnimator.ofFloat(scaleToOffset(currentValue), scaleToOffset(pendingValue));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offset = (float) animation.getAnimatedValue();
                        lastOffset = offset;
                        invalidate();
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        pendingValue = -1;
                    }
                });

                // Duration in ms is the travel in px divided by 100: going from 50 to 60 at 200 px
                // per unit is 2000 px, so 20 ms.
                animator.setDuration(Math.abs((long) ((scaleToOffset(pendingValue) - scaleToOffset(currentValue)) / 100)));
                animator.start();
            }
        }

        // scaleNum is the index (0 at minScale) of the first tick drawn and offsetx its x; offset
        // -9510 with gap 20 gives tick 475 at x -10, since -9510 + 475 * 20 = -10.
        int scaleNum = -(int) (offset / scaleGap);

        float offsetx = offset % scaleGap;

        canvas.save();

        if (scrollFinished) {//滚动结束，进行吸附居中

            // measuredWidth / 2 % scaleGap parses as (measuredWidth / 2) % scaleGap; ticks line up
            // with the centre line when offset leaves that same remainder, and fix is the distance
            // from that alignment, moved into (0, scaleGap] by the next line.
            float fix = (offset - measuredWidth / 2 % scaleGap) % (scaleGap);
            fix = fix > 0 ? fix : scaleGap - Math.abs(fix);

            offsetLeft = (int) Math.abs(fix);

            offsetRight = (int) (scaleGap - Math.abs(fix));

            // Goes to the nearer tick: with width 1000 and gap 20, offset -9512 gives fix 8 and
            // moves left to -9520 (50.1), while -9505 gives fix 15 and moves right by 5 to -9500
            // (50.0). An aligned offset gives fix = scaleGap and offsetRight 0, so it animates in
            // place and still reports.
            float target = fix <= scaleGap / 2 ? (offset - offsetLeft) : (offset + offsetRight);

            if (animator != null && !animator.isRunning()) {
                animator = ValueAnimator.ofFloat(offset, target);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offset = (float) animation.getAnimatedValue();
                        lastOffset = offset;
                        invalidate();
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The result is reported only after the snap completes, using the value
                        // text the latest frame computed.
                        if (listener != null) {
                            listener.onResultChosen(currentValueText);
                        }
                    }
                });

                animator.setDuration(300);
                animator.start();
                // Cleared only when the snap actually starts; if another animation is running,
                // scrollFinished stays set and the next draw tries again.
                scrollFinished = false;
            }

            scaleNum = (int) -(offset / scaleGap);
            offsetx = offset % (float) scaleGap;
        }

        canvas.translate(offsetx, 0);

        // Inverse of scaleToOffset, multiplied by scaleLimit and rounded half-up to one decimal:
        // offset -9512 gives (500 + 9512) / 200 = 50.06, stored as 50.1.
        currentValue = new WeakReference<>(new BigDecimal((((measuredWidth / 2 - offset) / (scaleGap * scaleCount) + minScale) * scaleLimit))).get()
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        currentValueText = String.valueOf(currentValue);

        if (listener != null) {
            listener.onValueChanged(currentValueText);
        }

        // Steps one scaleGap at a time across the whole width, translating the canvas along with
        // drawX so each tick is drawn at x 0.
        while (drawX < measuredWidth) {

            // Every scaleCount-th tick is a major tick with a number; Java's remainder is also 0
            // for negative multiples such as -10 % 10.
            if ((scaleNum) % scaleCount == 0) { // 整十


                // Skips major ticks left of the minScale tick while it is on screen, and those
                // from one step past maxScale on; rearranged, the second test is drawX >= offset +
                // scaleGap * scaleCount * (maxScale + 1 - minScale), so the maxScale label itself
                // is still drawn.
                if ((offset >= 0 && drawX < (offset - scaleGap)) || ((measuredWidth / 2 - drawX)) <= (scaleToOffset(maxScale + 1) - offset)) {
                } else {
                    canvas.drawLine(0, 0, 0, midScaleLength, midScalePaint); // 绘制长刻度
                    // The label is the major index plus minScale, times scaleLimit: tick 480 with
                    // scaleCount 10 and minScale 0 reads 48.
                    scaleNumPaint.getTextBounds(String.valueOf((scaleNum / scaleCount + minScale) * scaleLimit), 0, String.valueOf((scaleNum / scaleCount + minScale) * scaleLimit).length(), scaleTextBounds); // 获取刻度文本尺寸

                    // Centred on the tick, with its baseline below the large tick by half the
                    // remaining ruler height plus the text height.
                    canvas.drawText(String.valueOf((scaleNum / scaleCount + minScale) * scaleLimit), -scaleTextBounds.width() / 2, largeScaleLength + (rulerHeight - largeScaleLength) / 2 + scaleTextBounds.height(), scaleNumPaint); //绘制刻度文本
                }
            } else { // 未整十
                // Minor ticks stop at the maxScale position: the second test rearranges to drawX >
                // offset + scaleGap * scaleCount * (maxScale - minScale).
                if ((offset >= 0 && drawX < offset) || ((measuredWidth / 2 - drawX)) < (scaleToOffset(maxScale) - offset)) {

                } else {
                    canvas.drawLine(0, 0, 0, smallScaleLength, smallScalePaint); // 绘制短刻度
                }
            }

            scaleNum ++;
            drawX += scaleGap;
            canvas.translate(scaleGap, 0);
        }

        // Drops the per-tick translations but keeps the vertical one from the start of drawScale.
        canvas.restore();
        // Drawn after restore so the centre line stays fixed while the ticks move under it.
        canvas.drawLine(measuredWidth / 2, 0, measuredWidth / 2, largeScaleLength, largeScalePaint); // 绘制体重基准线

    }

    /**
     * 绘制体重结果
     */
    private void drawResult(Canvas canvas, String text) {
        // When the result is hidden nothing is drawn and the canvas is not moved back up.
        if (showScaleResult) {
            canvas.translate(0, -resultTextBounds.height() - rulerToResultGap / 2);

            // The translate above used the height measured on the previous frame; the bounds are
            // re-measured here for the current text.
            resultNumPaint.getTextBounds(text, 0, text.length(), resultTextBounds);
            // Centred horizontally on the centre line, with its baseline at half the text height.
            canvas.drawText(text, measuredWidth / 2 - resultTextBounds.width() / 2, resultTextBounds.height() / 2, resultNumPaint);

            // The unit starts 10 px right of the value text's right edge.
            resultTextX = measuredWidth / 2 + resultTextBounds.width() / 2 + 10;


            canvas.drawText(unit, resultTextX, unitTextBounds.height() - 10, unitPaint);

            // Centred on the centre line, 10 px below the value text height.
            canvas.drawBitmap(triangleBitmap, measuredWidth / 2 - triangleBitmap.getWidth() / 2, resultTextBounds.height() + 10, resultNumPaint);
        }
    }

    /**
     * 绘制背景圆角矩形
     */
    private void drawBackground(Canvas canvas) {
        // The background stops 5 dp above the bottom, with a 20 px corner radius when rounded.
        bgRect.set(0, 0, measuredWidth, measuredHeight - DensityUtil.dp2px(getContext(), 5));

        if (roundRectBg) {
            canvas.drawRoundRect(bgRect, 20, 20, bgPaint);
        } else {
            canvas.drawRect(bgRect, bgPaint);
        }
        // Drawn at the left edge, 29 dp below the result text height.
        canvas.drawBitmap(heightBitmap, 0, resultTextBounds.height() + DensityUtil.dp2px(getContext(), 29), bgPaint);


    }

    /**
     * 设置体重值,并通过动画将刻度尺移动到指定的位置
     */
    public void animateToValue(float value) {
        // Input is in displayed units, so it is divided by scaleLimit and checked against the
        // internal range; out-of-range values are ignored.
        float tem = value / scaleLimit;

        if (tem < minScale || tem > maxScale) {// 设置体重值不在范围内
            return;
        }
        // Only records the target; drawScale starts the animation on the next draw.
        pendingValue = tem;//立刻调用invalidate()进行动画
        invalidate();
    }

    /**
     * 设置体重尺高度
     */
    public void setRulerHeight(int rulerHeight) {
        this.rulerHeight = rulerHeight;
        invalidate();
    }

    /**
     * 设置体重显示尺与体重结果显示的距离
     */
    public void setRulerToResultgap(int gap) {
        this.rulerToResultGap = gap;
        invalidate();
    }

    /**
     * 设置每个大刻度间的刻度数
     */
    public void setScaleCount(int scaleCount) {
        this.scaleCount = scaleCount;
        invalidate();
    }

    /**
     * 设置刻度间距
     */
    public void setScaleGap(int scaleGap) {
        this.scaleGap = scaleGap;
        invalidate();
    }

    /**
     * 设置最小刻度值
     */
    public void setMinScale(int minScale) {
        // Used as given, not divided by scaleLimit as the XML attribute is.
        this.minScale = minScale;
        invalidate();
    }

    /**
     * 设置第一次显示显示的刻度值
     */
    public void setFirstScale(float firstScale) {
        // Setting a value other than -1 makes the next draw jump there, because drawScale applies
        // firstScale whenever it is not -1.
        this.firstScale = firstScale;
        invalidate();
    }

    /**
     * 设置最大刻度值
     */
    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
        invalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    /**
     * 设置小刻度颜色
     */
    public void setSmallScaleColor(int smallScaleColor) {
        this.smallScaleColor = smallScaleColor;
        invalidate();
    }

    /**
     * 设置中刻度颜色
     */
    public void setMidScaleColor(int midScaleColor) {
        this.midScaleColor = midScaleColor;
        invalidate();
    }

    /**
     * 设置大刻度线颜色
     */
    public void setLargeScaleColor(int largeScaleColor) {
        this.largeScaleColor = largeScaleColor;
    }

    /**
     * 设置刻度数值颜色
     */
    public void setScaleNumColor(int scaleNumColor) {
        this.scaleNumColor = scaleNumColor;
        invalidate();
    }

    /**
     * 设置结果数值颜色
     */
    public void setResultNumColor(int resultNumColor) {
        this.resultNumColor = resultNumColor;
        invalidate();
    }

    /**
     * 设置单位
     */
    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /**
     * 设置单位颜色
     */
    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
        invalidate();
    }

    /**
     * 设置小刻度线宽
     */
    public void setSmallScaleStroke(int smallScaleStroke) {
        this.smallScaleStroke = smallScaleStroke;
        invalidate();
    }

    /**
     * 设置中等刻度线宽
     */
    public void setMidScaleStroke(int midScaleStroke) {
        this.midScaleStroke = midScaleStroke;
        invalidate();
    }

    /**
     * 设置大刻度线宽
     */
    public void setLargeScaleStroke(int largeScaleStroke) {
        this.largeScaleStroke = largeScaleStroke;
        invalidate();
    }

    /**
     * 设置结果数值大小
     */
    public void setResultNumTextSize(int resultNumTextSize) {
        this.resultNumTextSize = resultNumTextSize;
        invalidate();
    }

    /**
     * 设置刻度数值大小
     */
    public void setScaleNumTextSize(int scaleNumTextSize) {
        this.scaleNumTextSize = scaleNumTextSize;
        invalidate();
    }

    /**
     * 设置单位大小
     */
    public void setUnitTextSize(int unitTextSize) {
        this.unitTextSize = unitTextSize;
        invalidate();
    }

    /**
     * 是否显示刻度尺结果数值,即体重值
     */
    public void setShowScaleResult(boolean showScaleResult) {
        this.showScaleResult = showScaleResult;
        invalidate();
    }

    /**
     * 是否设置为圆角
     */
    public void setIsBgRoundRect(boolean isBgRoundRect) {
        this.roundRectBg = isBgRoundRect;
        invalidate();
    }

    /**
     * 设置ruler校正值
     */
    public void setScaleLimit(int scaleLimit) {
        // Affects tick labels, currentValue and later animateToValue calls; the min, first and max
        // values divided at construction are not divided again.
        this.scaleLimit = scaleLimit;
        invalidate();
    }
}
