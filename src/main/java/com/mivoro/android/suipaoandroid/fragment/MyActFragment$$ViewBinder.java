/*
 * Binds the five views of the activity-list layout onto MyActFragment's fields and clears them
 * again. bind looks up each id in source as a required view and casts it to the field's type.
 * unbind sets every field back to null so the fragment no longer holds the view tree.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MyActFragment$$ViewBinder<T extends MyActFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, because each found view is stored in its field
    // right after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.rv_myact_list, "field 'rvMyactList'");
    target.rvMyactList = finder.castView(view, R.id.rv_myact_list, "field 'rvMyactList'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_to_check, "field 'tvToCheck'");
    target.tvToCheck = finder.castView(view, R.id.tv_to_check, "field 'tvToCheck'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvMyactList = null;
    target.basicEmptyView = null;
    target.ptrlRefresh = null;
    target.tvToCheck = null;
    target.rlEmpty = null;
  }
}
