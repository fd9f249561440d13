/*
 * Binds the four text fields of HistoryListAdapter's row holder to views through ButterKnife and
 * releases them again. The holder's ButterKnife.bind call reaches bind, which finds each id under
 * source and assigns the cast TextView. unbind nulls the same four fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HistoryListAdapter$HistoryListViewHolder$$ViewBinder<T extends com.mivoro.android.suipaoandroid.adapter.HistoryListAdapter.HistoryListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a mismatched widget type makes findRequiredView or castView fail with the
    // field name.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_id_value, "field 'tvIdValue'");
    target.tvIdValue = finder.castView(view, R.id.tv_id_value, "field 'tvIdValue'");
    view = finder.findRequiredView(source, R.id.tv_cost_value, "field 'tvCostValue'");
    target.tvCostValue = finder.castView(view, R.id.tv_cost_value, "field 'tvCostValue'");
    view = finder.findRequiredView(source, R.id.tv_duration_value, "field 'tvDurationValue'");
    target.tvDurationValue = finder.castView(view, R.id.tv_duration_value, "field 'tvDurationValue'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvIdValue = null;
    target.tvCostValue = null;
    target.tvDurationValue = null;
  }
}
