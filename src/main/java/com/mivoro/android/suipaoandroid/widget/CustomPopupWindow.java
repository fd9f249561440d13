/*
 * Wraps a PopupWindow built once from the Builder's settings. showAtLocation dims the host
 * activity window first when dimming is enabled; the popup's dismiss listener sets the window
 * alpha back to 1 before calling the caller's listener. Because the reset sits in the dismiss
 * listener, the dimming is undone however the popup closes, whether by an outside tap, the back
 * key or code.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup of the given view, made by its Builder. It closes on a tap outside it; with
 * enableBackgroundDark the screen behind it is dimmed to the background alpha while it shows.
 */
public class CustomPopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Applied to the host window while showing, and only when backgroundDark is set.
     */
    private final boolean backgroundDark;
    private final float backgroundAlpha;

    private CustomPopupWindow(Builder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        backgroundAlpha = builder.backgroundAlpha;
        // Sized to its content and focusable (last argument true), so it receives key events such
        // as back.
        popupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A fully transparent drawable (colour 0), so only the view's own look shows; together
        // with setOutsideTouchable it lets outside taps close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Copied into a final local for the anonymous listener; it may be null.
        final PopupWindow.OnDismissListener onDismissListener = builder.onDismissListener;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets alpha to 1 even when dimming was off, which leaves the window as it was.
                setScreenAlpha(1f);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Dims before showing; returns this so calls can be chained.
     */
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            setScreenAlpha(backgroundAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    private void setScreenAlpha(float alpha) {
        // Only an Activity context has a window to dim; with any other context the popup still
        // shows, undimmed.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean backgroundDark;
        /**
         * Default 1 means no visible dimming even with backgroundDark on, until setBackgroundAlpha
         * lowers it, for example to 0.5.
         */
        private float backgroundAlpha = 1f;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call makes a new popup from the builder's current settings.
         */
        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
