/*
 * Binds HotWebFragment's webView and emptyView to the web_view and empty_view ids and sets both
 * fields back to null on unbind.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class HotWebFragment$$ViewBinder<T extends HotWebFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The layout must contain both ids, and castView checks each view against its field's
        // type.
        view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.emptyView = null;
    }
}
