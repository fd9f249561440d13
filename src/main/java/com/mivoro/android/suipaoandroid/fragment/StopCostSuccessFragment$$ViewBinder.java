/*
 * Binds btn_share and btn_home to the single onViewClicked(View) method of a
 * StopCostSuccessFragment. It passes the clicked view so the fragment can branch on its id.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class StopCostSuccessFragment$$ViewBinder<T extends StopCostSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Hands over the clicked view itself. The fragment switches on getId() to tell the two
          // buttons apart.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nothing is cleared here because neither button is stored in a field on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
