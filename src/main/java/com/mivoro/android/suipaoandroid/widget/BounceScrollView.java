/*
 * Rubber-band scrolling for a ScrollView: when the scroll position sits at an edge, finger moves
 * toward that edge shift the first child by translationY instead of scrolling it.
 * onInterceptTouchEvent and onTouchEvent share lastY, so each move is measured from the previous
 * event. The bouncing flag carries the state from move to move until the finger lifts or the
 * gesture is cancelled, and then the child animates back to rest.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past its top or bottom edge by half the finger's way,
 * and springs back when let go.
 */
public class BounceScrollView extends ScrollView {
    /**
     * Y of the previous touch event; each move's delta is measured from it.
     */
    private float lastY;
    /**
     * True while the child is shifted off its rest position; cleared when the shift returns to
     * zero or the gesture ends.
     */
    private boolean bouncing;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded here as well because, when a child takes the down event and ScrollView
        // intercepts later, onTouchEvent first sees the gesture at a move.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float shift = content.getTranslationY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Example: at the top, a 40 px drag downward adds 20 px of shift. Once bouncing,
                // moves in either direction keep adjusting the shift, so the pull can be eased
                // back by hand.
                if (bouncing || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    shift += dy / 2;
                    // Back across the edge: the content scrolls normally again.
                    if ((shift > 0 && !atTop) || (shift < 0 && !atBottom)) {
                        shift = 0;
                    }
                    bouncing = shift != 0;
                    content.setTranslationY(shift);
                    // Consuming the move keeps ScrollView from scrolling the content at the same
                    // time as it is shifted.
                    if (bouncing) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (bouncing) {
                    bouncing = false;
                    content.animate().translationY(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
