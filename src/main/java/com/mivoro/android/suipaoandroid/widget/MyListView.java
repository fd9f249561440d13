/*
 * A ListView that, before dispatching each touch event, calls
 * requestDisallowInterceptTouchEvent(false), clearing that request on itself and up its parents,
 * so an enclosing scrolling container may still intercept the gesture.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView {


	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 不拦截滑动
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.requestDisallowInterceptTouchEvent(false);
		return super.dispatchTouchEvent(ev);
	}

}
