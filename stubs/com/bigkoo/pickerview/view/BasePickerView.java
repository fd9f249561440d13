/*
 * Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView 3.2.x, not
 * served by Maven Central): the base of a picker that shows at the bottom of the screen. Its
 * content container is laid over the decor view (the given container, or else the activity's
 * content view) on a layer of the given background colour, or, in dialog mode, shown in a Dialog;
 * a tap on the layer outside the content dismisses it when the picker is outside-cancelable.
 * There is no slide-in or slide-out animation.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePickerView {
    protected ViewGroup contentContainer;
    protected ViewGroup decorView;
    protected int pickerview_timebtn_nor = 0xFF057DFF;
    protected int pickerview_bg_topbar = 0xFFF5F5F5;
    protected int pickerview_topbar_title = 0xFF000000;
    protected int bgColor_default = 0xFFFFFFFF;
    protected View clickView;

    private final Context context;
    private ViewGroup rootView;
    private Dialog dialog;
    private boolean dialogCancelable;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews(int backgroundId) {
        contentContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (isDialog()) {
            FrameLayout dialogView = new FrameLayout(context);
            dialogView.addView(contentContainer, params);
            dialog = new Dialog(context);
            dialog.setContentView(dialogView);
            dialog.setCancelable(dialogCancelable);
        } else {
            if (decorView == null) {
                decorView = (ViewGroup) findActivity(context).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
            }
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(backgroundId);
            rootView.addView(contentContainer, params);
            // Touches on the content stay there instead of reaching the layer below it.
            contentContainer.setClickable(true);
        }
    }

    /** Nothing to prepare: the picker shows and hides without animation. */
    protected void init() {
    }

    /** Nothing to wire here: the outside tap is set by setOutSideCancelable. */
    protected void initEvents() {
    }

    protected View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public BasePickerView setOutSideCancelable(boolean isCancelable) {
        if (rootView != null) {
            rootView.setOnTouchListener(isCancelable ? new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return false;
                }
            } : null);
        }
        return this;
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isDialog() {
        return false;
    }

    public void show() {
        if (isDialog()) {
            dialog.show();
        } else if (!isShowing()) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        if (isDialog()) {
            return dialog != null && dialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null;
    }

    public void dismiss() {
        if (isDialog()) {
            dialog.dismiss();
        } else if (isShowing()) {
            decorView.removeView(rootView);
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
