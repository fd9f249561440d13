/*
 * Wires the three views of the collection layout into a CollectFragment: bind finds each id with
 * findRequiredView, casts it to the field's type with castView and assigns it, and unbind nulls
 * the same three fields. ButterKnife reports the quoted field text when a required id is missing.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
  }

  @Override
  public void unbind(T target) {
    target.rvCollect = null;
    target.rlEmpty = null;
    target.tvBottom = null;
  }
}
