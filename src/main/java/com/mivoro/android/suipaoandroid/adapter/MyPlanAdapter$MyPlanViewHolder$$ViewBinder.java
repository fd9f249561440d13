/*
 * Attaches a plan row's cover image and title to a MyPlanViewHolder. bind looks up each view by
 * resource id in source, casts it to the field's type and assigns it. unbind sets both fields back
 * to null. Both views are required, so a layout missing either id fails at bind time.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MyPlanAdapter$MyPlanViewHolder$$ViewBinder<T extends MyPlanAdapter.MyPlanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_plan_cover, "field 'ivPlanCover'");
    target.ivPlanCover = finder.castView(view, R.id.iv_plan_cover, "field 'ivPlanCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivPlanCover = null;
    target.tvTitle = null;
  }
}
