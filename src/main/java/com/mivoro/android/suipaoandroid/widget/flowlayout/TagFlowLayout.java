/*
 * setAdapter replaces all children with one view per adapter item and gives each a click listener
 * that remembers its position. The listener field is read only when a tag is tapped, so
 * setOnTagClickListener works whether it is called before or after setAdapter. Layout of the tags
 * is left entirely to FlowLayout.
 */
package com.mivoro.android.suipaoandroid.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose children are the tags of a TagAdapter; a tap on a tag is reported with its
 * position to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Old tags are cleared first, so calling setAdapter again rebuilds the tags instead of
        // adding more.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // Replaces any click listener the adapter set on the view.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            // When the view carries no params, FlowLayout's default wrap-content margin params are
            // used.
            addView(tag);
        }
    }
}
