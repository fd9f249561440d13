/*
 * Wires NomalWebFragment's webView and basicEmptyView fields to the layout ids it names. bind
 * requires each view to exist and casts it to the field's declared type, and unbind clears both
 * references. Callbacks that run after unbind therefore see null fields.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class NomalWebFragment$$ViewBinder<T extends NomalWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.basicEmptyView = null;
  }
}
