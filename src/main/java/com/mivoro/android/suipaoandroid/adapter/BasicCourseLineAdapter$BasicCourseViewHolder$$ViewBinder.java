/*
 * Binds the three child views of a BasicCourseLineAdapter card into its view holder and releases
 * them again. bind looks up each id under source, failing with the quoted field name if the id is
 * missing, and then casts the view to the field's type. unbind nulls the same three fields, so the
 * holder no longer keeps the card's views.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class BasicCourseLineAdapter$BasicCourseViewHolder$$ViewBinder<T extends BasicCourseLineAdapter.BasicCourseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSort = null;
    target.ivImg = null;
  }
}
