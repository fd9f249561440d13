/*
 * Binds AllSpecialFragment's views for ButterKnife. bind finds the special-list RecyclerView and
 * the empty-state layout in the source and stores them on the target, and unbind sets both fields
 * back to null. Both lookups use findRequiredView, so both ids must exist in the inflated layout.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllSpecialFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.newVersion.AllSpecialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_special, "field 'rvSpecial'");
    target.rvSpecial = finder.castView(view, R.id.rv_special, "field 'rvSpecial'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvSpecial = null;
    target.rlEmpty = null;
  }
}
