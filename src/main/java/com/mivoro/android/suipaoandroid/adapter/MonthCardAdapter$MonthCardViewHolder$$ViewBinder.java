/*
 * Wires the month-card row's views into a MonthCardViewHolder. bind looks up each required view by
 * its resource id in source, casts it to the type of the holder's field and assigns it. unbind
 * sets the same five fields back to null, so the holder lets go of the row's views.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MonthCardAdapter$MonthCardViewHolder$$ViewBinder<T extends MonthCardAdapter.MonthCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_card, "field 'cbCard'");
    target.cbCard = finder.castView(view, R.id.cb_card, "field 'cbCard'");
    view = finder.findRequiredView(source, R.id.tv_cb_days, "field 'tvCbDays'");
    target.tvCbDays = finder.castView(view, R.id.tv_cb_days, "field 'tvCbDays'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    // R.id.view is stored as a plain View with no cast because the holder's field is typed View.
    // The adapter attaches its row click listener to this view.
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
