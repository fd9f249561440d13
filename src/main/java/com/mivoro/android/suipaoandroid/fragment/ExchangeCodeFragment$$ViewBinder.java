/*
 * Binds et_code into ExchangeCodeFragment's field and sends debounced taps on tv_exchange to
 * onViewClicked. unbind clears etCode.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ExchangeCodeFragment$$ViewBinder<T extends ExchangeCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when et_code is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.etCode = null;
  }
}
