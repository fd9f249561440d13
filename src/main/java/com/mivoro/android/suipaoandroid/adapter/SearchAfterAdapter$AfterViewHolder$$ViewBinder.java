/*
 * Connects a SearchAfterAdapter.AfterViewHolder to its name, address and availability text views
 * and clears them again. bind resolves and casts each required id in the source view, and unbind
 * nulls the three fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class SearchAfterAdapter$AfterViewHolder$$ViewBinder<T extends com.mivoro.android.suipaoandroid.adapter.SearchAfterAdapter.AfterViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a mismatched view type fails here, with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvPointName = finder.castView((View) finder.findRequiredView(source, R.id.tv_point_name, "field 'tvPointName'"), R.id.tv_point_name, "field 'tvPointName'");
    target.tvPointAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_point_address, "field 'tvPointAddress'"), R.id.tv_point_address, "field 'tvPointAddress'");
    target.tvUseable = finder.castView((View) finder.findRequiredView(source, R.id.tv_useable, "field 'tvUseable'"), R.id.tv_useable, "field 'tvUseable'");
  }

  @Override public void unbind(T target) {
    target.tvPointName = null;
    target.tvPointAddress = null;
    target.tvUseable = null;
  }
}
