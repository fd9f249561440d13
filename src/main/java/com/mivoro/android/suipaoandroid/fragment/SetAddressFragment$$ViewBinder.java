/*
 * Wires SetAddressFragment's views from a source. bind looks up the area button and the detail
 * text field, stores both on the target, and sends clicks on the area button and the save button
 * to onViewClicked through debouncing listeners. unbind nulls only the two stored fields and
 * leaves the listeners on the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class SetAddressFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.SetAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_area, "field 'btnSelectArea' and method 'onViewClicked'");
    target.btnSelectArea = finder.castView(view, R.id.btn_select_area, "field 'btnSelectArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    // The save button is looked up only to attach its click, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnSelectArea = null;
    target.etArea = null;
  }
}
