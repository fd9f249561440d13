/*
 * Binds rvMyPlan in a MyPlanFragment from its required id, and sets it back to null when
 * unbinding.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MyPlanFragment$$ViewBinder<T extends MyPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvMyPlan = finder.castView(finder.findRequiredView(source, R.id.rv_my_plan, "field 'rvMyPlan'"), R.id.rv_my_plan, "field 'rvMyPlan'");
  }

  @Override public void unbind(T target) {
    target.rvMyPlan = null;
  }
}
