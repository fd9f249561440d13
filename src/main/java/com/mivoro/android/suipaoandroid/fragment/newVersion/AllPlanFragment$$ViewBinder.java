/*
 * Binds AllPlanFragment's plan list and its empty-state layout by id, then nulls both fields when
 * unbound.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllPlanFragment$$ViewBinder<T extends AllPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The views are looked up in the source passed to bind. A missing id fails immediately instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.rv_plan, "field 'rvPlan'");
    target.rvPlan = finder.castView(view, R.id.rv_plan, "field 'rvPlan'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears both references so the fragment keeps no views after unbind.
    target.rvPlan = null;
    target.rlEmpty = null;
  }
}
