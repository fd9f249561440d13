package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

/**
 * Binds the search box and the result list. A missing id in the layout throws during bind.
 */
public class MapSearchFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.MapSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.lvSearchPointList = finder.castView((View) finder.findRequiredView(source, R.id.lv_search_point_list, "field 'lvSearchPointList'"), R.id.lv_search_point_list, "field 'lvSearchPointList'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, getSearchText and setAdapter must not be called.
    target.etSearch = null;
    target.lvSearchPointList = null;
  }
}
