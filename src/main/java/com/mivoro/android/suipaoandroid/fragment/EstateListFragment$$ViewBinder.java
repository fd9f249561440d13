/*
 * Binds the rv_estate_list view into EstateListFragment's field on bind and clears it on unbind.
 * No click handlers are wired, and findRequiredView fails if the id is missing.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class EstateListFragment$$ViewBinder<T extends EstateListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_estate_list, "field 'rvEstateList'");
    target.rvEstateList = finder.castView(view, R.id.rv_estate_list, "field 'rvEstateList'");
  }

  @Override
  public void unbind(T target) {
    target.rvEstateList = null;
  }
}
