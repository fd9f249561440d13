/*
 * Attaches a RunDataAdapter.RunDataViewHolder to its date text, chart view and duration text, and
 * detaches them again. bind resolves each required id in the source view and casts it, and unbind
 * clears those three fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class RunDataAdapter$RunDataViewHolder$$ViewBinder<T extends com.mivoro.android.suipaoandroid.adapter.RunDataAdapter.RunDataViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a mismatched view type fails here with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvData = finder.castView((View) finder.findRequiredView(source, R.id.tv_data, "field 'tvData'"), R.id.tv_data, "field 'tvData'");
    target.viewChart = finder.castView((View) finder.findRequiredView(source, R.id.view_chart, "field 'viewChart'"), R.id.view_chart, "field 'viewChart'");
    target.tvDuration = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'");
  }

  @Override public void unbind(T target) {
    target.tvData = null;
    target.viewChart = null;
    target.tvDuration = null;
  }
}
