/*
 * Attaches a click listener to the btn_back_home view of a StartErronFragment when bind runs. Taps
 * go through a DebouncingOnClickListener and call the target's no-argument onViewClicked.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class StartErronFragment$$ViewBinder<T extends StartErronFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nothing is cleared here because bind stores no view into the target. It only attaches a
   * listener.
   */
  @Override
  public void unbind(T target) {
  }
}
