/*
 * Binds the plan discovery fragment's views into its fields and clears them on unbind. Clicks on
 * the three section headers (my plans, all plans, all courses) all go to one onViewClicked(View)
 * method. That method tells the headers apart by the clicked view's id. The views bound here are
 * cast to their field types, except view1 and view2, which are plain Views. unbind nulls each
 * field that bind set.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class DiscoveryPlanFragment$$ViewBinder<T extends DiscoveryPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.bBanner = finder.castView(finder.findRequiredView(source, R.id.b_banner, "field 'bBanner'"), R.id.b_banner, "field 'bBanner'");
    // One local is reused for the three header lookups. Each listener forwards p0, the clicked
    // view, rather than this local, so reassigning it later does not change which id onViewClicked
    // receives.
    View view;
    view = finder.findRequiredView(source, R.id.rl_my_plan, "field 'rlMyPlan' and method 'onViewClicked'");
    target.rlMyPlan = finder.castView(view, R.id.rl_my_plan, "field 'rlMyPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyPlan = finder.castView(finder.findRequiredView(source, R.id.rv_my_plan, "field 'rvMyPlan'"), R.id.rv_my_plan, "field 'rvMyPlan'");
    view = finder.findRequiredView(source, R.id.rl_all_plan, "field 'rlAllPlan' and method 'onViewClicked'");
    target.rlAllPlan = finder.castView(view, R.id.rl_all_plan, "field 'rlAllPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAllPlan = finder.castView(finder.findRequiredView(source, R.id.rv_all_plan, "field 'rvAllPlan'"), R.id.rv_all_plan, "field 'rvAllPlan'");
    view = finder.findRequiredView(source, R.id.rl_all_course, "field 'rlAllCourse' and method 'onViewClicked'");
    target.rlAllCourse = finder.castView(view, R.id.rl_all_course, "field 'rlAllCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAllCourse = finder.castView(finder.findRequiredView(source, R.id.rv_all_course, "field 'rvAllCourse'"), R.id.rv_all_course, "field 'rvAllCourse'");
    target.ptrlRefresh = finder.castView(finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'"), R.id.ptrl_refresh, "field 'ptrlRefresh'");
    // These fields are typed View, so the found view is stored without a cast.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"), R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all eleven fields bound above; the header click listeners remain set on the views.
    target.bBanner = null;
    target.rlMyPlan = null;
    target.rvMyPlan = null;
    target.rlAllPlan = null;
    target.rvAllPlan = null;
    target.rlAllCourse = null;
    target.rvAllCourse = null;
    target.ptrlRefresh = null;
    target.view1 = null;
    target.view2 = null;
    target.rlEmpty = null;
  }
}
