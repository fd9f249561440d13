package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView inside a scrolling screen: it takes the height of all its rows, so it doesn't scroll
 * itself and the screen scrolls it along.
 */
public class ConflictListView extends ListView {

    public ConflictListView(Context context) {
        super(context);
    }

    public ConflictListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
