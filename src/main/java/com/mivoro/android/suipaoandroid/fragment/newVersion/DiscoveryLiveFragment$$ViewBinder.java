/*
 * Binds the live discovery fragment's views into its fields by layout id and clears them again.
 * bind finds each required view through the Finder, which throws when the view is missing, and
 * casts it to the field's declared type. It also routes clicks on the "see all" text to the
 * fragment's onViewClicked. unbind sets each field that bind assigned back to null, so the
 * fragment keeps no view references once its layout is gone. The fragment must not touch these
 * fields before bind or after unbind.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class DiscoveryLiveFragment$$ViewBinder<T extends DiscoveryLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.bBanner = finder.castView(finder.findRequiredView(source, R.id.b_banner, "field 'bBanner'"), R.id.b_banner, "field 'bBanner'");
    target.tvCourseName = finder.castView(finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'"), R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseType1 = finder.castView(finder.findRequiredView(source, R.id.tv_course_type_1, "field 'tvCourseType1'"), R.id.tv_course_type_1, "field 'tvCourseType1'");
    target.tvCourseDate = finder.castView(finder.findRequiredView(source, R.id.tv_course_date, "field 'tvCourseDate'"), R.id.tv_course_date, "field 'tvCourseDate'");
    target.tvCourseStatus = finder.castView(finder.findRequiredView(source, R.id.tv_course_status, "field 'tvCourseStatus'"), R.id.tv_course_status, "field 'tvCourseStatus'");
    target.rlLiveCourseDetail = finder.castView(finder.findRequiredView(source, R.id.rl_live_course_detail, "field 'rlLiveCourseDetail'"), R.id.rl_live_course_detail, "field 'rlLiveCourseDetail'");
    target.rvLivePlayback = finder.castView(finder.findRequiredView(source, R.id.rv_live_playback, "field 'rvLivePlayback'"), R.id.rv_live_playback, "field 'rvLivePlayback'");
    View view;
    // This view is looked up once and used for both the field and the click listener, so the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_to_all, "field 'tvToAll' and method 'onViewClicked'");
    target.tvToAll = finder.castView(view, R.id.tv_to_all, "field 'tvToAll'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ptrlRefresh = finder.castView(finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'"), R.id.ptrl_refresh, "field 'ptrlRefresh'");
    target.tvSubscribeNum = finder.castView(finder.findRequiredView(source, R.id.tv_subscribe_num, "field 'tvSubscribeNum'"), R.id.tv_subscribe_num, "field 'tvSubscribeNum'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, including tvToAll, whose click listener stays on the
    // view itself.
    target.bBanner = null;
    target.tvCourseName = null;
    target.tvCourseType1 = null;
    target.tvCourseDate = null;
    target.tvCourseStatus = null;
    target.rlLiveCourseDetail = null;
    target.rvLivePlayback = null;
    target.tvToAll = null;
    target.ptrlRefresh = null;
    target.tvSubscribeNum = null;
  }
}
