/*
 * Binds the ten view fields of HealthyCheckAdapter's row holder to views of a row and releases
 * them again, through ButterKnife's ViewBinder contract. ButterKnife.bind(this, itemView) in the
 * holder's constructor reaches bind, which looks up each id inside source and stores the cast view
 * in the matching holder field. unbind later sets the same fields back to null. The ids and fields
 * here must stay in step with the @Bind annotations on HealthyCheckViewHolder.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HealthyCheckAdapter$HealthyCheckViewHolder$$ViewBinder<T extends com.mivoro.android.suipaoandroid.adapter.HealthyCheckAdapter.HealthyCheckViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is missing from
    // source. castView converts the view to the field's declared type. So a row layout that lacks
    // any of these ids, or uses another widget type, breaks holder creation.
    view = finder.findRequiredView(source, R.id.rl_year, "field 'rlYear'");
    target.rlYear = finder.castView(view, R.id.rl_year, "field 'rlYear'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.rl_month, "field 'rlMonth'");
    target.rlMonth = finder.castView(view, R.id.rl_month, "field 'rlMonth'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_km_value, "field 'tvKmValue'");
    target.tvKmValue = finder.castView(view, R.id.tv_km_value, "field 'tvKmValue'");
    view = finder.findRequiredView(source, R.id.tv_kcal_value, "field 'tvKcalValue'");
    target.tvKcalValue = finder.castView(view, R.id.tv_kcal_value, "field 'tvKcalValue'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'");
    target.tvKcal = finder.castView(view, R.id.tv_kcal, "field 'tvKcal'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field means the holder no longer holds the row's views once unbound.
    target.rlYear = null;
    target.tvYear = null;
    target.rlMonth = null;
    target.tvMonth = null;
    target.tvKmValue = null;
    target.tvKcalValue = null;
    target.tvTime = null;
    target.tvKm = null;
    target.tvKcal = null;
    target.ivNext = null;
  }
}
