/*
 * A RadioGroup that wraps its children into left-to-right rows instead of one line, while keeping
 * RadioGroup's checking behaviour. onMeasure walks the children and starts a new row whenever the
 * next child would exceed the width inside the padding. It records each row's children and tallest
 * height in rows and rowHeights. onLayout reads those two lists to place each child, so a measure
 * pass must fill them first. Two helpers report the checked button's child index and its label.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends RadioGroup {
    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Both lists are rebuilt on every measure pass; rows.get(i) and rowHeights.get(i) describe the
     * same row, and every add to one is paired with an add to the other.
     */
    List<List<View>> rows;//每行的子View
    List<Integer> rowHeights;// 每行的高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int flowLayoutHeight = 0;
        int flowLayoutWidth = 0;

        rows = new ArrayList<>();
        rowHeights = new ArrayList<>();
        List<View> row = new ArrayList<>();

        int currLineWidth = 0;//当前行的宽度
        int currLineHeight = 0;//当前行的最大高度
        int childCount = getChildCount();//获取子View的个数


        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i); //获得子View
            // A GONE child takes no space; if it is the last child, the open row's height and
            // width are added to the totals here, because the closing step at the end of the loop
            // body is skipped for it.
            if (child.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    flowLayoutHeight += currLineHeight;
                    flowLayoutWidth = flowLayoutWidth > currLineWidth ? flowLayoutWidth : currLineWidth;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // The cast holds because RadioGroup gives its children RadioGroup.LayoutParams, a
            // subclass of LinearLayout.LayoutParams; margins count toward the space a child takes.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();//获得子View的LayoutParams
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;// 子View实际的宽度
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;// 子View实际的高度

            //这里限制了宽高了是wrap_content的属性，如果有子View是match_parent属性的话这里需要修改
            if ((currLineWidth + childWidth) > width - getPaddingLeft() - getPaddingRight()) {//加上childView的宽度超出当前行的最大宽度则重现一行
                flowLayoutWidth = Math.max(flowLayoutWidth, currLineWidth);
                flowLayoutHeight = flowLayoutHeight + currLineHeight;
                rowHeights.add(currLineHeight);// 保存之前添加的行的高度

                currLineHeight = childHeight;// 重置currLineHeight
                currLineWidth = childWidth;// 重置currLineWidth

                rows.add(row);// 保存当前行的View到集合
                row = new ArrayList<>();
                row.add(child);
            } else {
                currLineWidth += childWidth;//计算当前行宽(当前行宽=child宽度总和)
                currLineHeight = currLineHeight > childHeight ? currLineHeight : childHeight;
                row.add(child);
            }

            if ((i == childCount - 1)) { //当到达最后一个时，上面else分支保存了当前行的信息，因此这里只需要更新flowLayoutHeight 和 flowLayoutWidth
                flowLayoutHeight += currLineHeight;
                flowLayoutWidth = flowLayoutWidth > currLineWidth ? flowLayoutWidth : currLineWidth;
            }
        }

        // The still-open last row is stored here; its size was already added to the totals when
        // the last child was reached.
        rowHeights.add(currLineHeight);// 添加上最后一行的高度
        rows.add(row);// 添加上最后一行

        flowLayoutWidth += getPaddingLeft() + getPaddingRight();
        flowLayoutHeight += getPaddingTop() + getPaddingBottom();

        // Width takes the parent's size unless the spec is AT_MOST, as wrap_content usually gives;
        // height always reports the summed row heights plus padding, whatever heightMode is.
        setMeasuredDimension((widthMode != MeasureSpec.AT_MOST) ? width : flowLayoutWidth, flowLayoutHeight);

    }

    //onLayout:负责摆放child的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed row by row: left restarts at the left padding for each row, and top
        // moves down by that row's stored height.
        int currTop = getPaddingTop(); // 记录当前top位置
        int currLeft = getPaddingLeft(); // 记录当前left位置
        int rowCount = rows.size();

        for (int i = 0; i < rowCount; i++) {
            List<View> views = rows.get(i);
            int rowHeight = rowHeights.get(i);
            for (int j = 0; j < views.size(); j++) {
                final View child = views.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                // 计算child的left、top、right、bottom
                int cl = currLeft + layoutParams.leftMargin;
                int ct = currTop + layoutParams.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();

                //进行子View进行布局
                child.layout(cl, ct, cr, cb);

                // Advances past both margins as well, matching the widths summed in onMeasure.
                currLeft += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            currLeft = getPaddingLeft();
            currTop += rowHeight;
        }
    }
    /**
     * 获取选中的item的index
     */
    public int getCheckedRadioButtonIndex() {
        // Counts all direct children, GONE ones included; the checked view is looked up by id with
        // findViewById.
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }

    public String getCheckedRadioButtonText() {
        // -1 is RadioGroup's id for no checked button, answered with an empty string instead of a
        // lookup.
        if (getCheckedRadioButtonId() == -1) {
            return "";
        } else {
            // Casts to RadioButton, so the view carrying the checked id is expected to be one.
            return ((RadioButton) findViewById(getCheckedRadioButtonId())).getText().toString();
        }
    }
}
