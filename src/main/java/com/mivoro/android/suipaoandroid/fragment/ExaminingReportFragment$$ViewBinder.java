/*
 * Butter Knife binder for ExaminingReportFragment that finds the two radio buttons, their radio
 * group and the pager in the inflated view and assigns them to the fragment's fields. It throws if
 * any id is missing or has the wrong type. It binds no click handlers, since the fragment sets its
 * own group listener, and unbind sets all four fields back to null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class ExaminingReportFragment$$ViewBinder<T extends ExaminingReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_button_1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radio_button_1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radio_button_2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radio_button_2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.rgTab = null;
    target.viewPager = null;
  }
}
