/*
 * Binds the payment-question form: the machine-code text view and the description box go into
 * fields of the target, and the scanner, manual-input, commit and contact buttons all go to its
 * one handler. unbind clears the two fields so the fragment holds no views after its layout is
 * gone.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class QuestionPayFragment$$ViewBinder<T extends QuestionPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cost_code, "field 'tvCostCode'");
    // castView checks the found view against the field's type and fails with the description
    // string if they do not match.
    target.tvCostCode = finder.castView(view, R.id.tv_cost_code, "field 'tvCostCode'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    // All four buttons share onViewClicked, which switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_open_scanner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_input_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCostCode = null;
    target.etDescribe = null;
  }
}
