/*
 * Binds ActWebFragment's webView, emptyView and tvType fields to the views with matching ids in
 * its layout, and sets them back to null on unbind, so the fields hold views only between the two
 * calls.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class ActWebFragment$$ViewBinder<T extends ActWebFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with the quoted field description when an id is absent, so a
        // layout without web_view, empty_view or tv_type stops binding rather than leaving a null
        // field.
        view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    }

    @Override
    public void unbind(T target)
    {
        target.webView = null;
        target.emptyView = null;
        target.tvType = null;
    }
}
