/*
 * Binds the VipViewHolder's five fields: the price checkbox cbCard, the days view tvCbDays, the
 * original price, the discount, and the plain view under R.id.view. The last one is assigned
 * without a cast because its field type is View. Each lookup fails with the quoted field name when
 * the view is missing, and unbind sets every field to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class VipListAdapter$VipViewHolder$$ViewBinder<T extends VipListAdapter.VipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_card, "field 'cbCard'");
    target.cbCard = finder.castView(view, R.id.cb_card, "field 'cbCard'");
    // Cast to the holder's field type, which is a CheckBox.
    view = finder.findRequiredView(source, R.id.tv_cb_days, "field 'tvCbDays'");
    target.tvCbDays = finder.castView(view, R.id.tv_cb_days, "field 'tvCbDays'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.cbCard = null;
    target.tvCbDays = null;
    target.tvOriginalPrice = null;
    target.tvDiscount = null;
    target.view = null;
  }
}
