package com.mivoro.android.suipaoandroid.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull down to refresh, pull up to load more, around the content given in the layout (its
 * children). When the content is at its top, a pull down shows a header; let go past the header's
 * height and the layout stays open on it and calls onRefresh until finishRefresh(). At the
 * content's bottom a pull up does the same with a footer, onLoadMore and finishLoadMore(). Both
 * pulls are on until setCanRefresh / setCanLoadMore turn them off. With setIsAttach(false) the
 * content stays in place and the header and footer slide in over it.
 */
public class PullToRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean attach = true;
    private int state = IDLE;
    /** How far the content is pulled: above 0 down (header shows), below 0 up (footer shows). */
    private int offset;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context);
        footer = makeBar(context);
        addView(header);
        addView(footer);
    }

    private TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF999999);
        bar.setTextSize(13);
        bar.setBackgroundColor(0xFFF5F5F5);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setIsAttach(boolean attach) {
        this.attach = attach;
        requestLayout();
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            close();
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            close();
        }
    }

    private void close() {
        state = IDLE;
        setOffset(0);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        if (state == PULLING_DOWN) {
            header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
        } else if (state == REFRESHING) {
            header.setText("正在刷新...");
        } else if (state == PULLING_UP) {
            footer.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
        } else if (state == LOADING) {
            footer.setText("正在加载...");
        }
        requestLayout();
    }

    /** The content is the children other than the header and footer, all laid in one place. */
    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawn after the content, so they show over it when it is not attached.
        bringChildToFront(header);
        bringChildToFront(footer);
    }

    /** Starts a pull when the finger has moved far enough, the way it may go, from the edge. */
    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canRefresh && !contentCanScroll(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && canLoadMore && !contentCanScroll(1)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == IDLE ? startPull(ev.getY()) : state == PULLING_DOWN || state == PULLING_UP;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Content that takes no touches leaves them here, so a pull can start on it.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startPull(ev.getY());
                    return true;
                }
                // Half the finger's way, so the pull feels heavier than a scroll.
                int pulled = (int) ((ev.getY() - downY) / 2);
                setOffset(state == PULLING_DOWN ? Math.max(0, pulled) : Math.min(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PULLING_DOWN && offset >= barHeight) {
                    state = REFRESHING;
                    setOffset(barHeight);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (state == PULLING_UP && -offset >= barHeight) {
                    state = LOADING;
                    setOffset(-barHeight);
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                } else if (state != IDLE) {
                    close();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state != IDLE) {
                    close();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int barWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                child.measure(barWidthSpec, barHeightSpec);
            } else if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int contentTop = attach ? offset : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(0, offset - barHeight, width, offset);
            } else if (child == footer) {
                child.layout(0, height + offset, width, height + offset + barHeight);
            } else if (child.getVisibility() != GONE) {
                child.layout(0, contentTop, child.getMeasuredWidth(), contentTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
