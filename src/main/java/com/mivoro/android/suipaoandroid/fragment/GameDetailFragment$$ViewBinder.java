/*
 * Binds GameDetailFragment's two images and two text views from the layout into its fields by id
 * through ButterKnife, with no click handlers. unbind sets the same four fields back to null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class GameDetailFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.GameDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView throw, naming the field taken
    // from the description string.
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom'");
    target.ivBottom = finder.castView(view, R.id.iv_bottom, "field 'ivBottom'");
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'tvFeature'");
    target.tvFeature = finder.castView(view, R.id.tv_feature, "field 'tvFeature'");
  }

  @Override public void unbind(T target) {
    target.ivTop = null;
    target.tvIntroduce = null;
    target.ivBottom = null;
    target.tvFeature = null;
  }
}
