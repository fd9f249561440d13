/*
 * Binds the single RecyclerView rl_live_list_1 of a LiveListFragment to its rlLiveList1 field,
 * failing if the layout lacks it, and clears that field in unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class LiveListFragment$$ViewBinder<T extends LiveListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_live_list_1, "field 'rlLiveList1'");
    target.rlLiveList1 = finder.castView(view, R.id.rl_live_list_1, "field 'rlLiveList1'");
  }

  @Override
  public void unbind(T target) {
    target.rlLiveList1 = null;
  }
}
