/*
 * Binds AboutFragment's partner text and phone row to the layout by id and wires the phone row's
 * click, through a debouncing listener, to onViewClicked. The view found for tv_phone is cast into
 * a LinearLayout field, so the view with that id must be a LinearLayout. unbind clears both
 * fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_partner, "field 'tvPartner'");
    target.tvPartner = finder.castView(view, R.id.tv_partner, "field 'tvPartner'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPartner = null;
    target.tvPhone = null;
  }
}
