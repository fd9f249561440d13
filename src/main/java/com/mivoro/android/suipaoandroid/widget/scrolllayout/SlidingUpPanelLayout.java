/*
 * Keeps the panel's position as one slideOffset from 0 to 1 and derives its top edge from the
 * measured panel and header heights on every layout. Each change of offset or state requests a
 * layout and a redraw and tells the listeners. On ACTION_DOWN the touch code decides whether the
 * gesture belongs to the header or to the shade. It takes over a header touch once it passes the
 * touch slop, turns the finger's travel into offset, and on release snaps through settle() and
 * setPanelState(). Children after the second are laid out like the main view.
 */
package com.mivoro.android.suipaoandroid.widget.scrolllayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel that slides up over the main view. The first child is the main view, the second the
 * panel. COLLAPSED shows the panel's first child (its header) at the bottom, EXPANDED the whole
 * panel, ANCHORED the share of the way up given by setAnchorPoint, HIDDEN nothing. Dragging the
 * header moves the panel, which settles on the nearest of those when let go. While the panel is
 * up the main view is shaded, and a tap on the shade goes to the fade click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Each listener hears every offset change and every real state change, in the order added;
     * nothing removes them.
     */
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PanelState state = PanelState.COLLAPSED;
    /**
     * The anchored offset; the default 1 puts the anchor at the expanded position.
     */
    private float anchorPoint = 1f;
    /** 0 when collapsed, 1 when expanded. */
    private float slideOffset;
    private OnClickListener fadeOnClickListener;
    /**
     * Finger position and offset at ACTION_DOWN; a drag is measured from these, so the panel
     * follows the finger without jumping.
     */
    private float downY;
    private float downOffset;
    /**
     * Set at ACTION_DOWN when the touch lands in the header strip of a visible panel; only such
     * touches can drag.
     */
    private boolean onHeader;
    /**
     * True once a header touch has moved past the touch slop.
     */
    private boolean dragging;
    /**
     * Set at ACTION_DOWN when the touch lands on the shade above the panel and a fade listener is
     * set.
     */
    private boolean onFade;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAnchorPoint(float anchorPoint) {
        // Values outside (0, 1] are ignored and the previous anchor stays.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
        }
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == null) {
            return;
        }
        // HIDDEN keeps the current offset; panelTop places the panel at the bottom edge whatever
        // the offset.
        switch (newState) {
            case EXPANDED:
                setSlideOffset(1f);
                break;
            case ANCHORED:
                setSlideOffset(anchorPoint);
                break;
            case COLLAPSED:
                setSlideOffset(0f);
                break;
            default:
                break;
        }
        // The state is set after the offset, so onPanelSlide listeners called from setSlideOffset
        // still see the old state; onPanelStateChanged fires only when the state differs.
        PanelState previous = state;
        state = newState;
        requestLayout();
        invalidate();
        if (previous != newState) {
            for (PanelSlideListener listener : listeners) {
                listener.onPanelStateChanged(getPanel(), previous, newState);
            }
        }
    }

    private void setSlideOffset(float offset) {
        // Clamped to 0..1, so a drag past either end stops the panel there; listeners hear every
        // call, even when the value is unchanged.
        slideOffset = Math.max(0f, Math.min(1f, offset));
        requestLayout();
        invalidate();
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(getPanel(), slideOffset);
        }
    }

    private View getPanel() {
        // Null with fewer than two children; the height helpers then count the panel as 0 high.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** The height the panel shows when collapsed: that of its first child. */
    private int collapsedHeight() {
        View panel = getPanel();
        // A panel that is not a ViewGroup with children counts as all header, so its slide range
        // is 0 and it cannot be dragged.
        if (panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0) {
            return ((ViewGroup) panel).getChildAt(0).getMeasuredHeight();
        }
        return panel == null ? 0 : panel.getMeasuredHeight();
    }

    private int slideRange() {
        View panel = getPanel();
        // Example: a panel measured at 800 px with a 100 px header can travel 700 px.
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - collapsedHeight());
    }

    private int panelTop() {
        if (state == PanelState.HIDDEN) {
            return getMeasuredHeight();
        }
        // Example: a 1600 px high layout, 100 px header, 700 px range and offset 0.5 give a top of
        // 1600 - 100 - 350 = 1150. It reads measured sizes, so it holds only after a measure pass.
        return getMeasuredHeight() - collapsedHeight() - (int) (slideOffset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes as they are, whatever their mode.
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec;
            // WRAP_CONTENT lets the panel grow up to the layout's height, a fixed height is capped
            // at that height, and MATCH_PARENT falls to the last branch; every other child gets
            // the full size.
            if (i == 1 && child.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else if (i == 1 && child.getLayoutParams().height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(height, child.getLayoutParams().height), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the panel moves; the other children sit at the top, and the panel, drawn after
            // the main view, covers it.
            int top = i == 1 ? panelTop() : 0;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Drawn right after the main view, so the panel is not shaded. Alpha is 0x99 at full
        // expansion and 0x4C at offset 0.5; the colour bits are 0, so the shade is black.
        if (child == getChildAt(0) && state != PanelState.HIDDEN && slideOffset > 0) {
            // The shade over the main view deepens as the panel goes up.
            canvas.drawColor((int) (0x99 * slideOffset) << 24);
        }
        return result;
    }

    private boolean shaded() {
        return state != PanelState.HIDDEN && slideOffset > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                dragging = false;
                int top = panelTop();
                // The header strip runs from the panel's top down by the header height.
                onHeader = state != PanelState.HIDDEN && downY >= top && downY <= top + collapsedHeight();
                onFade = shaded() && fadeOnClickListener != null && downY < top;
                // A shade touch is claimed at once, so the main view gets none of it.
                return onFade;
            case MotionEvent.ACTION_MOVE:
                if (onHeader && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    // Taking the gesture here sends ACTION_CANCEL to the child that had it, such
                    // as a button in the header.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // False leaves other touches to the parent; true keeps the rest of the gesture
                // coming here.
                return onHeader || onFade;
            case MotionEvent.ACTION_MOVE:
                if (onHeader && !dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && slideRange() > 0) {
                    // Moving up raises the offset: with a 700 px range, starting collapsed and
                    // moving up 350 px gives 0.5.
                    setSlideOffset(downOffset + (downY - ev.getY()) / slideRange());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    settle();
                } else if (onFade && fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still settles, so the panel does not stay between stops.
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /** Goes to whichever of collapsed, anchored and expanded is nearest to where it was let go. */
    private void settle() {
        // The comparisons are strict, so ties keep the earlier candidate. With anchor 0.6, offset
        // 0.35 is 0.25 from the anchor and 0.35 from collapsed, so it anchors; offset 0.85 is 0.15
        // from expanded and expands. With the default anchor 1, expanded never beats anchored, so
        // a release past 0.5 ends ANCHORED at offset 1.
        PanelState nearest = PanelState.COLLAPSED;
        float distance = slideOffset;
        if (Math.abs(slideOffset - anchorPoint) < distance) {
            nearest = PanelState.ANCHORED;
            distance = Math.abs(slideOffset - anchorPoint);
        }
        if (1f - slideOffset < distance) {
            nearest = PanelState.EXPANDED;
        }
        setPanelState(nearest);
    }
}
