/*
 * Connects an InputCodeFragment to its layout: bind puts the code field and the start button into
 * the fragment's fields, and sends clicks from the start button and both scanner views to
 * onViewClicked, which branches on view id. Every lookup is required, so a layout missing one of
 * these ids fails in bind. unbind clears the two fields and leaves the listeners in place.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class InputCodeFragment$$ViewBinder<T extends InputCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input_code, "field 'etInputCode'");
    target.etInputCode = finder.castView(view, R.id.et_input_code, "field 'etInputCode'");
    // The start button is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_scanner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_scanner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etInputCode = null;
    target.btnStart = null;
  }
}
