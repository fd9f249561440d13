/*
 * Binds HealthyTestWebFragment's report WebView, its second WebView webViewHide and its emptyView
 * to the matching layout ids, and sets all three back to null on unbind.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class HealthyTestWebFragment$$ViewBinder<T extends HealthyTestWebFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Each lookup is required: a missing id makes binding fail with the quoted field name, and
        // castView checks that the view fits the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.web_view_hide, "field 'webViewHide'");
        target.webViewHide = finder.castView(view, R.id.web_view_hide, "field 'webViewHide'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target)
    {
        target.webView = null;
        target.webViewHide = null;
        target.emptyView = null;
    }
}
