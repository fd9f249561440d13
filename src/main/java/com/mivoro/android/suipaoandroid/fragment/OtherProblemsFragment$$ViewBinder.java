/*
 * Attaches OtherProblemsFragment's views once its layout is inflated. bind stores the cost-code
 * label and the description field in the fragment. It routes clicks on the scanner, input-code and
 * commit buttons to onViewClicked, which tells them apart by view id. unbind clears the two
 * fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class OtherProblemsFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.OtherProblemsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist.
    view = finder.findRequiredView(source, R.id.tv_cost_code, "field 'tvCostCode'");
    target.tvCostCode = finder.castView(view, R.id.tv_cost_code, "field 'tvCostCode'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    view = finder.findRequiredView(source, R.id.btn_open_scanner, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a fast double tap calls onViewClicked once.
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
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.tvCostCode = null;
    target.etDescribe = null;
  }
}
