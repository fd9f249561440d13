/*
 * Binds the duration grid and the empty-state view, failing with the quoted description if either
 * is missing. Debounced clicks on the recharge button go to the fragment's no-argument
 * onViewClicked. The button has no field, so unbind clears only the grid and the empty view.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class SelectDurationFragment$$ViewBinder<T extends SelectDurationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_duration_list, "field 'gvDurationList'");
    target.gvDurationList = finder.castView(view, R.id.gv_duration_list, "field 'gvDurationList'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gvDurationList = null;
    target.basicEmptyView = null;
  }
}
