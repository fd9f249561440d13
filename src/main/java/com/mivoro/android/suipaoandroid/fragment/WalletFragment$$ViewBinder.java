/*
 * Stores the tv_remaining_sum view on a WalletFragment. It also routes taps on btn_recharge
 * through a DebouncingOnClickListener to the fragment's no-argument onViewClicked.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class WalletFragment$$ViewBinder<T extends WalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'");
    target.tvRemainingSum = finder.castView(view, R.id.tv_remaining_sum, "field 'tvRemainingSum'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The recharge button itself is not stored on the target; it only gets this listener.
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the balance field is cleared, because it is the one view bind stored.
    target.tvRemainingSum = null;
  }
}
