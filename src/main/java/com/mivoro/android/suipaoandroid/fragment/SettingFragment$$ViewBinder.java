/*
 * Wires SettingFragment's views. bind stores the first option view in btnOpen1 and attaches
 * debouncing click listeners that pass clicks on the two option views and the exit view to
 * onViewClicked. Only btnOpen1 is kept as a field, so unbind nulls just that one and leaves the
 * listeners on the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class SettingFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_open_1, "field 'btnOpen1' and method 'onViewClicked'");
    target.btnOpen1 = finder.castView(view, R.id.btn_open_1, "field 'btnOpen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second option view and the exit view are looked up only to attach a click; no field
    // holds them.
    view = finder.findRequiredView(source, R.id.btn_open_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnOpen1 = null;
  }
}
