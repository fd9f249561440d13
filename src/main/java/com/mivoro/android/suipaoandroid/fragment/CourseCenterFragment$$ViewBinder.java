/*
 * Wires a CourseCenterFragment to its inflated layout through ButterKnife. bind looks up each
 * required view by id, casts it into the matching field of target, and attaches debounced click
 * listeners that all forward to target.onViewClicked. unbind later nulls those fields so the
 * fragment stops holding the views. bind must run once the layout exists, since every lookup here
 * is required, and unbind only undoes the field assignments.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class CourseCenterFragment$$ViewBinder<T extends CourseCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted
    // description if the id is absent, and castView fails the same way if the view is not of the
    // field's type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_type_1, "field 'tvCourseType1'");
    target.tvCourseType1 = finder.castView(view, R.id.tv_course_type_1, "field 'tvCourseType1'");
    view = finder.findRequiredView(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'");
    target.tvCourseTeacher = finder.castView(view, R.id.tv_course_teacher, "field 'tvCourseTeacher'");
    view = finder.findRequiredView(source, R.id.tv_course_date, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tv_course_date, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tv_course_status, "field 'tvCourseStatus'");
    target.tvCourseStatus = finder.castView(view, R.id.tv_course_status, "field 'tvCourseStatus'");
    view = finder.findRequiredView(source, R.id.b_banner, "field 'bBanner'");
    target.bBanner = finder.castView(view, R.id.b_banner, "field 'bBanner'");
    // The description names both the field and the method because this view is stored in a field
    // and also gets a click listener on the next lines.
    view = finder.findRequiredView(source, R.id.tv_all_live_course, "field 'tvAllLiveCourse' and method 'onViewClicked'");
    target.tvAllLiveCourse = finder.castView(view, R.id.tv_all_live_course, "field 'tvAllLiveCourse'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_live_playback, "field 'rcvLivePlayback'");
    target.rcvLivePlayback = finder.castView(view, R.id.rcv_live_playback, "field 'rcvLivePlayback'");
    view = finder.findRequiredView(source, R.id.rcv_base_course, "field 'rcvBaseCourse'");
    target.rcvBaseCourse = finder.castView(view, R.id.rcv_base_course, "field 'rcvBaseCourse'");
    view = finder.findRequiredView(source, R.id.rl_playback, "field 'rlPlayback'");
    target.rlPlayback = finder.castView(view, R.id.rl_playback, "field 'rlPlayback'");
    view = finder.findRequiredView(source, R.id.rl_basic_video, "field 'rlBasic'");
    target.rlBasic = finder.castView(view, R.id.rl_basic_video, "field 'rlBasic'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.iv_playback_next, "field 'ivPlaybackNext'");
    target.ivPlaybackNext = finder.castView(view, R.id.iv_playback_next, "field 'ivPlaybackNext'");
    view = finder.findRequiredView(source, R.id.iv_basicvideo_next, "field 'ivBasicVideoNext'");
    target.ivBasicVideoNext = finder.castView(view, R.id.iv_basicvideo_next, "field 'ivBasicVideoNext'");
    // rl_title_playback and rl_title_basic get no field, only a listener, so unbind below has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_title_playback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_basic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all 14 fields set in bind; the listeners attached there are left on their views.
    target.tvCourseName = null;
    target.tvCourseType1 = null;
    target.tvCourseTeacher = null;
    target.tvCourseDate = null;
    target.tvCourseStatus = null;
    target.bBanner = null;
    target.tvAllLiveCourse = null;
    target.rcvLivePlayback = null;
    target.rcvBaseCourse = null;
    target.rlPlayback = null;
    target.rlBasic = null;
    target.rlBanner = null;
    target.ivPlaybackNext = null;
    target.ivBasicVideoNext = null;
  }
}
