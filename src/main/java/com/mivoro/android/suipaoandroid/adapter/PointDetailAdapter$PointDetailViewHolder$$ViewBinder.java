/*
 * Connects the three views of a treadmill status row to a PointDetailViewHolder by id, and unbind
 * sets them back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PointDetailAdapter$PointDetailViewHolder$$ViewBinder<T extends PointDetailAdapter.PointDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is tv_point_text, while the field is tvPointName. Only the id has to match the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_point_text, "field 'tvPointName'");
    target.tvPointName = finder.castView(view, R.id.tv_point_text, "field 'tvPointName'");
    view = finder.findRequiredView(source, R.id.tv_point_state, "field 'tvPointState'");
    target.tvPointState = finder.castView(view, R.id.tv_point_state, "field 'tvPointState'");
    view = finder.findRequiredView(source, R.id.iv_point_state, "field 'ivPointState'");
    target.ivPointState = finder.castView(view, R.id.iv_point_state, "field 'ivPointState'");
  }

  @Override public void unbind(T target) {
    target.tvPointName = null;
    target.tvPointState = null;
    target.ivPointState = null;
  }
}
