/*
 * Binds the five view fields of HistoryRunAdapter's row holder through ButterKnife's ViewBinder
 * and clears them again. The holder constructor's ButterKnife.bind call reaches bind, which looks
 * up each id in source, casts the view to the field's type and stores it. unbind sets the same
 * fields to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HistoryRunAdapter$HistoryRunViewHolder$$ViewBinder<T extends com.mivoro.android.suipaoandroid.adapter.HistoryRunAdapter.HistoryRunViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so item_run_history
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_code_value, "field 'tvCodeValue'");
    target.tvCodeValue = finder.castView(view, R.id.tv_code_value, "field 'tvCodeValue'");
    view = finder.findRequiredView(source, R.id.tv_duration_value, "field 'tvDurationValue'");
    target.tvDurationValue = finder.castView(view, R.id.tv_duration_value, "field 'tvDurationValue'");
    view = finder.findRequiredView(source, R.id.tv_expend_value, "field 'tvExpendValue'");
    target.tvExpendValue = finder.castView(view, R.id.tv_expend_value, "field 'tvExpendValue'");
  }

  @Override
  public void unbind(T target) {
    target.ivNext = null;
    target.tvTime = null;
    target.tvCodeValue = null;
    target.tvDurationValue = null;
    target.tvExpendValue = null;
  }
}
