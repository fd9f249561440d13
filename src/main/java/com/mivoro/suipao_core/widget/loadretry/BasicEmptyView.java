package com.mivoro.suipao_core.widget.loadretry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands over a screen's content while it loads, when there is nothing to show, or when loading
 * failed; showContent() takes it away so the content shows. Its views are made here: a progress
 * wheel and a line of text, centred.
 */
public class BasicEmptyView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;

    public BasicEmptyView(Context context) {
        this(context, null);
    }

    public BasicEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF999999);
        messageView.setTextSize(14);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void showLoading() {
        show(true, "加载中...");
    }

    public void showEmpty() {
        show(false, "暂无数据");
    }

    public void showError() {
        show(false, "加载失败，请稍后重试");
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String message) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(message);
        setVisibility(VISIBLE);
    }
}
