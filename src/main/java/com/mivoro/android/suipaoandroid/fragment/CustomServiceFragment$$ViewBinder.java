/*
 * Butter Knife binder for CustomServiceFragment. bind finds three text views, the layout holding
 * the last run's details and the loading/empty view, and assigns each to the matching fragment
 * field. It also attaches debounced click listeners to four buttons that all forward to
 * onViewClicked, where the fragment tells them apart by view id. unbind nulls the five fields but
 * leaves the listeners in place.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class CustomServiceFragment$$ViewBinder<T extends CustomServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws at bind time if the layout lacks the id, so renaming a layout id without
    // updating this binder fails at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // castView casts the found view to the field's declared type; an element of another type makes
    // it throw, with the field name in the message.
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.ll_runend_last, "field 'llRunendLast'");
    target.llRunendLast = finder.castView(view, R.id.ll_runend_last, "field 'llRunendLast'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.btn_open_1, "method 'onViewClicked'");
    // All four listeners pass the clicked view so one handler can branch on its id. Debouncing
    // ignores a click delivered while the previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind the fields are null, so any fragment code running later must not touch these
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvCode = null;
    target.tvStartDate = null;
    target.llRunendLast = null;
    target.basicEmptyView = null;
  }
}
