package com.mivoro.android.suipaoandroid.widget.guidHelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide overlay over the whole activity: a translucent full-screen dialog holding the guide
 * views added with addItems, each placed in the overlay by its gravity. inflate() builds a guide
 * view from a layout; dismiss() closes the overlay.
 */
public class GuideHelper {

    private final Activity activity;
    private final Dialog dialog;
    private final FrameLayout layout;
    private boolean showOnce;

    public GuideHelper(Activity activity) {
        this.activity = activity;
        layout = new FrameLayout(activity);
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Whether the back key and a touch outside close the overlay.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * A guide view built from the layout, not yet added to the overlay.
     */
    public View inflate(int layoutId) {
        return activity.getLayoutInflater().inflate(layoutId, layout, false);
    }

    public void addItems(GuideItem... items) {
        for (GuideItem item : items) {
            layout.addView(item.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, item.gravity));
        }
    }

    /**
     * Whether the guide is meant to be shown only once. The first commit never shows this overlay
     * (HomeFragment.showGameGuide, its only user, is not called), so nothing reads it yet.
     */
    public void setShowOnce(boolean showOnce) {
        this.showOnce = showOnce;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * A guide view and where it sits in the overlay (a Gravity value).
     */
    public static class GuideItem {
        private final View view;
        private final int gravity;

        public GuideItem(View view, int gravity) {
            this.view = view;
            this.gravity = gravity;
        }
    }
}
