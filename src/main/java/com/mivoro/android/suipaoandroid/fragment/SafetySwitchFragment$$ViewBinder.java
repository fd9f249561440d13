/*
 * Binds the code text view and the description field of the safety-switch screen. The scanner,
 * manual-entry and commit buttons get debounced click listeners that all forward the clicked view
 * to target.onViewClicked. Those three buttons have no fields, so unbind clears only tvCostCode
 * and etDescribe.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class SafetySwitchFragment$$ViewBinder<T extends SafetySwitchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is missing, so the layout must
    // contain all five views.
    view = finder.findRequiredView(source, R.id.tv_cost_code, "field 'tvCostCode'");
    target.tvCostCode = finder.castView(view, R.id.tv_cost_code, "field 'tvCostCode'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    view = finder.findRequiredView(source, R.id.btn_open_scanner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_input_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button goes through the same handler as the other two; the fragment tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCostCode = null;
    target.etDescribe = null;
  }
}
