/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:Android-PickerView 3.2.x, not
 * served by Maven Central): a wheel of text items drawn plainly on a Canvas, seven rows with the
 * current item in the middle between two divider lines, in the centre colour and with its label.
 * A drag moves the wheel by whole rows and a tap on a row above or below the middle moves that row
 * to the middle, with no fling or animation; when the wheel settles it reports the item to its
 * OnItemSelectedListener. A cyclic wheel goes round from the last item to the first.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * Rows are drawn flat, all of one size and spacing, with no curved or scaled drawing like the
 * library's wheel.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ROWS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private String label;
    private float textSize = 16 * density;
    private Typeface typeface = Typeface.MONOSPACE;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        return count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Options mode draws no differently here: every wheel draws its label the same way. */
    public void setIsOptions(Boolean options) {
    }

    public void isCenterLabel(Boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * density;
            requestLayout();
            invalidate();
        }
    }

    public void setTypeface(Typeface font) {
        if (font != null) {
            typeface = font;
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        if (textColorOut != 0) {
            this.textColorOut = textColorOut;
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        if (textColorCenter != 0) {
            this.textColorCenter = textColorCenter;
            invalidate();
        }
    }

    public void setDividerColor(int dividerColor) {
        if (dividerColor != 0) {
            this.dividerColor = dividerColor;
            invalidate();
        }
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) {
            this.dividerType = dividerType;
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return textSize * lineSpacingMultiplier;
    }

    /** The item at index, wrapped round for a cyclic wheel; null when there is none. */
    private String textAt(int index) {
        int count = itemCount();
        if (count == 0) {
            return null;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int shift = Math.round(dragOffset / row);
        float rest = dragOffset - shift * row;
        int half = VISIBLE_ROWS / 2;
        float centerTextWidth = 0;
        for (int r = -half - 1; r <= half + 1; r++) {
            String text = textAt(getCurrentItem() + shift + r);
            if (text == null) {
                continue;
            }
            boolean center = r == 0;
            if (label != null && (center || !centerLabel)) {
                text = text + label;
            }
            paint.setColor(center ? textColorCenter : textColorOut);
            float y = centerY + r * row - rest - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
            if (center) {
                centerTextWidth = paint.measureText(text);
            }
        }
        paint.setColor(dividerColor);
        paint.setStrokeWidth(density);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && centerTextWidth > 0) {
            left = (getWidth() - centerTextWidth) / 2 - 6 * density;
            right = (getWidth() + centerTextWidth) / 2 + 6 * density;
        }
        canvas.drawLine(left, centerY - row / 2, right, centerY - row / 2, paint);
        canvas.drawLine(left, centerY + row / 2, right, centerY + row / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(downY - event.getY()) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset = downY - event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int rows;
                if (dragging) {
                    rows = Math.round((downY - event.getY()) / rowHeight());
                } else {
                    rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                settle(rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The listener is called at once, inside the touch-up handling. The library reports the
     * selected item after a short delay, once its scroll has finished.
     */
    private void settle(int rows) {
        int count = itemCount();
        int index = getCurrentItem() + rows;
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
