/*
 * Binds MachineStoppageFragment's serial-number text and description field, and sends clicks on
 * the scanner, manual-code, commit and contact buttons to its onViewClicked. unbind clears only
 * the two fields; the four buttons are looked up just to attach listeners.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class MachineStoppageFragment$$ViewBinder<T extends MachineStoppageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id.
    target.tvCostCode = finder.castView(finder.findRequiredView(source, R.id.tv_cost_code, "field 'tvCostCode'"), R.id.tv_cost_code, "field 'tvCostCode'");
    target.etDescribe = finder.castView(finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'"), R.id.et_describe, "field 'etDescribe'");
    // Each listener is a DebouncingOnClickListener, so a repeat tap that arrives before the
    // previous click is dispatched is dropped. All four call the same method, which switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.btn_open_scanner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_input_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCostCode = null;
    target.etDescribe = null;
  }
}
