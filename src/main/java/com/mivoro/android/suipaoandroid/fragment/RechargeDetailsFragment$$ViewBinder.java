/*
 * Wires RechargeDetailsFragment's two tab radio buttons, their RadioGroup and the pager to the
 * views of the inflated layout, and clears them again on unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

public class RechargeDetailsFragment$$ViewBinder<T extends RechargeDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing from source, and castView
    // then checks that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.radio_button_1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radio_button_1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radio_button_2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radio_button_2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree.
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.rgTab = null;
    target.viewPager = null;
  }
}
