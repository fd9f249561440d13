/*
 * Binds the grid, the empty-state layout and the bottom view of BasicVideoFragment into its
 * fields, throwing when an id is missing and naming the quoted field, and nulls all three fields
 * in unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class BasicVideoFragment$$ViewBinder<T extends BasicVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_basic_video, "field 'rvBasicVideo'");
    target.rvBasicVideo = finder.castView(view, R.id.rv_basic_video, "field 'rvBasicVideo'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
  }

  @Override public void unbind(T target) {
    target.rvBasicVideo = null;
    target.rlEmpty = null;
    target.tvBottom = null;
  }
}
