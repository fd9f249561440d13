/*
 * Binds RecomWuyeListFragment's list and its empty-state layout to the inflated views, and clears
 * both fields on unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class RecomWuyeListFragment$$ViewBinder<T extends RecomWuyeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in source, since findRequiredView otherwise fails with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.rl_wuye_list, "field 'rlWuyeList'");
    target.rlWuyeList = finder.castView(view, R.id.rl_wuye_list, "field 'rlWuyeList'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Once the fields are cleared, the fragment's null checks on them skip any view updates.
    target.rlWuyeList = null;
    target.rlEmpty = null;
  }
}
