/*
 * Floats short-lived image bubbles up a RelativeLayout. Each launch adds an ImageView holding a
 * random drawable from the configured list, then runs four animators together for duration ms: a
 * fade to transparent, X and Y scaling from scaleStart to scaleEnd, and a cubic Bezier path from
 * BezierEvaluator that drives the view's translation. The start point comes from the width and
 * height the caller passes, nudged by drift, and the path ends at y 0. When the path animation
 * ends the view is removed. Setters return this so they can be chained before addBubble or
 * addBubbles.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivoro.android.suipaoandroid.R;

import java.util.ArrayList;
import java.util.List;

public class BubbleView extends RelativeLayout {
    private List<Drawable> drawables = new ArrayList<Drawable>();
    /**
     * Milliseconds shared by the fade, scale and path animators so all of them finish together.
     */
    private int duration = 3000;
    private int bottomMargin = 0;
    /**
     * Pixel offset applied to one coordinate of each bubble's start point.
     */
    private int drift = 20;
    /**
     * Both scales are 1, so the scale animators leave the size unchanged unless these values are
     * changed.
     */
    private float scaleEnd = 1;
    private float scaleStart = 1;

    public BubbleView setDrawables(List<Drawable> drawables) {
        this.drawables = drawables;
        return this;
    }

    public BubbleView setDefaultDrawable() {
        List<Drawable> drawables = new ArrayList<Drawable>();
        // 一次点赞
        Drawable levelOne = getResources().getDrawable(R.drawable.like_1);
        drawables.add(levelOne);
        setDrawables(drawables);
        return this;
    }

    public void addBubble(int measuredWidth, int measuredHeight) {
        launchBubble(measuredWidth, measuredHeight);
    }

    /**
     * Each iteration launches an independent bubble with its own random offset, drawable and path;
     * a num of 0 or less launches none.
     */
    public void addBubbles(int measuredWidth, int measuredHeight, int num) {
        for (int i = 0; i < num; i++) {
            launchBubble(measuredWidth, measuredHeight);
        }
    }

    private void launchBubble(final int width, final int height) {

        int startX = width;
        // bottomMargin is in dp and is converted at launch, so startY is the height minus that
        // many pixels.
        int startY = height - dp2px(getContext(), bottomMargin);
        // Math.random() is below 1, so the cast yields 0, 1 or 2, which shifts the start left,
        // right or up by drift pixels; for example, width 600 with case 0 gives startX 580.
        switch ((int) (Math.random() * 3)) {
            case 0:
                startX = startX - drift;
                break;
            case 1:
                startX = startX + drift;
                break;
            case 2:
                startY = startY - drift;
                break;
            default:
                break;
        }

        // get a randomly drawable
        int drawableId = (int) (drawables.size() * Math.random());
        // start with the same size and position
        ImageView bubble = new ImageView(getContext());
        bubble.setImageDrawable(drawables.get(drawableId));
        addView(bubble);

        // 属性动画
        Animator alphaAnim = ObjectAnimator.ofFloat(bubble, "alpha", 1.0f, 0.0f).setDuration(duration);
        Animator scaleXAnim = ObjectAnimator.ofFloat(bubble, "scaleX", scaleStart, scaleEnd).setDuration(duration);
        Animator scaleYAnim = ObjectAnimator.ofFloat(bubble, "scaleY", scaleStart, scaleEnd).setDuration(duration);

        // 路径动画
        ValueAnimator pathAnim = createPathAnimator(bubble, startX, startY);

        // start bubble animation
        AnimatorSet bubbleAnimSet = new AnimatorSet();
        // Each play(pathAnim).with call ties another animator to the path animator, so all four
        // start at the same moment.
        bubbleAnimSet.play(pathAnim).with(alphaAnim);
        bubbleAnimSet.play(pathAnim).with(scaleXAnim);
        bubbleAnimSet.play(pathAnim).with(scaleYAnim);
        bubbleAnimSet.start();
    }

    private ValueAnimator createPathAnimator(final ImageView view, int startX, int startY) {
        // startX / 2 is integer division; startX 580 and startY 800 give a start of (290, 800) in
        // translation units, meaning an offset from the bubble's layout position.
        float[] pointF0 = new float[]{startX / 2, startY};
        // The first control point has an x in the middle 80% of [0, startX) and a y between
        // startY/2 and startY.
        float[] pointF1 = new float[]{(float) (startX * 0.1) + (float) (Math.random() * startX * 0.8), (float) (startY - (Math.random() * 0.5 * startY))};
        // The second control point's y lies in [0, startY - pointF1[1]), which for positive startY
        // places it above the first control point.
        float[] pointF2 = new float[]{(float) (Math.random() * startX), (float) (Math.random() * (startY - pointF1[1]))};
        // The end point has y 0 and a random x in [0, startX).
        float[] pointF3 = new float[]{(float) (Math.random() * startX), 0};
        ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF1, pointF2), pointF0, pointF3);
        bezierValueAnimator.setDuration(duration);
        bezierValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float[] flow = (float[]) animation.getAnimatedValue();
                view.setTranslationX(flow[0]);
                view.setTranslationY(flow[1]);
            }
        });
        bezierValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when its path finishes keeps completed bubbles from piling up
                // as children, and clearing the image drops its reference to the list's drawable.
                removeView(view);
                view.setImageDrawable(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return bezierValueAnimator;
    }

    /**
     * Holds the two control points fixed for one bubble; the start and end points are supplied by
     * the animator on each evaluation.
     */
    public class BezierEvaluator implements TypeEvaluator<float[]> {
        private float[] pointF1 = new float[2];
        private float[] pointF2 = new float[2];

        @Override
        public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
            return interpolate(fraction, startValue, endValue);
        }

        public BezierEvaluator(float[] pointF1, float[] pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        // cubic Bezier curve through the two control points
        public float[] interpolate(float fraction, float[] value0, float[] value1) {
            float f = 1 - fraction;
            float[] value=new float[2];
            value[0] = f*f*f*value0[0] + 3*fraction*f*f*pointF1[0] + 3*fraction*fraction*f*pointF2[0] + fraction*fraction*fraction*value1[0];
            value[1] = f*f*f*value0[1] + 3*fraction*f*f*pointF1[1] + 3*fraction*fraction*f*pointF2[1] + fraction*fraction*fraction*value1[1];
            return value;
        }
    }

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
