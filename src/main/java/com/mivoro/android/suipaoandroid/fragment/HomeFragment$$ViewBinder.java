/*
 * Connects HomeFragment's view fields to the inflated layout and routes taps into its single click
 * handler. bind looks up each view by resource ID through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target. For views that take clicks, it also installs a
 * debouncing listener that forwards the tapped view to onViewClicked, which then switches on the
 * view's ID. unbind later clears the same fields. So bind must run against a fully inflated view
 * before any field is read, and unbind only once the fragment stops touching them.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleProgressBar;
import com.youth.banner.Banner;

/**
 * Bounded by HomeFragment so the same binder serves the fragment or any subclass of it. The fields
 * it writes are package-private on HomeFragment, which is why the binder sits in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener below is attached right after its
    // own lookup, before the next lookup reassigns this variable.
    View view;
    // findRequiredView throws with the quoted description when the ID is absent from the layout,
    // and castView does the same when the view is not of the field's type. A layout change
    // therefore fails at bind time rather than as a later null pointer. The quoted text is used
    // only in those error messages.
    view = finder.findRequiredView(source, R.id.tv_achieve_target, "field 'tvAchieveTarget'");
    target.tvAchieveTarget = finder.castView(view, R.id.tv_achieve_target, "field 'tvAchieveTarget'");
    // The description names both the field and the handler because this view is stored in a field
    // and also made clickable.
    view = finder.findRequiredView(source, R.id.cdv_week_data, "field 'cdvWeekData' and method 'onViewClicked'");
    target.cdvWeekData = finder.castView(view, R.id.cdv_week_data, "field 'cdvWeekData'");
    // DebouncingOnClickListener drops a tap that arrives before the reset posted by the previous
    // accepted tap has run on the main thread, so a double tap opens one screen, not two. Every
    // listener here calls the same onViewClicked, which tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value texts beside the ring are clickable too. onViewClicked sends both value texts and
    // their tv_week_km and tv_week_kcal labels to one shared case.
    view = finder.findRequiredView(source, R.id.tv_week_km_value, "field 'tvWeekKmValue' and method 'onViewClicked'");
    target.tvWeekKmValue = finder.castView(view, R.id.tv_week_km_value, "field 'tvWeekKmValue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_kcal_value, "field 'tvWeekKcalValue' and method 'onViewClicked'");
    target.tvWeekKcalValue = finder.castView(view, R.id.tv_week_kcal_value, "field 'tvWeekKcalValue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_target, "field 'tvWeekTarget'");
    target.tvWeekTarget = finder.castView(view, R.id.tv_week_target, "field 'tvWeekTarget'");
    view = finder.findRequiredView(source, R.id.tv_week_duration, "field 'tvWeekDuration'");
    target.tvWeekDuration = finder.castView(view, R.id.tv_week_duration, "field 'tvWeekDuration'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
    view = finder.findRequiredView(source, R.id.rv_recommend_act, "field 'rvRecommendAct'");
    target.rvRecommendAct = finder.castView(view, R.id.rv_recommend_act, "field 'rvRecommendAct'");
    view = finder.findRequiredView(source, R.id.rl_recommend_act, "field 'rlRecommendAct'");
    target.rlRecommendAct = finder.castView(view, R.id.rl_recommend_act, "field 'rlRecommendAct'");
    // The field name and the ID differ here, rvLivePlayback against rcv_live_playback. This
    // pairing must stay in step with the @Bind annotation on the field.
    view = finder.findRequiredView(source, R.id.rcv_live_playback, "field 'rvLivePlayback'");
    target.rvLivePlayback = finder.castView(view, R.id.rcv_live_playback, "field 'rvLivePlayback'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_point_remind, "field 'rlPointRemind' and method 'onViewClicked'");
    target.rlPointRemind = finder.castView(view, R.id.rl_point_remind, "field 'rlPointRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_live_course_detail, "field 'rlLiveCourseDetail'");
    target.rlLiveCourseDetail = finder.castView(view, R.id.rl_live_course_detail, "field 'rlLiveCourseDetail'");
    view = finder.findRequiredView(source, R.id.rl_live_course, "field 'rlLiveCourse'");
    target.rlLiveCourse = finder.castView(view, R.id.rl_live_course, "field 'rlLiveCourse'");
    // tvPointText is bound to tv_point_name. The fragment writes either the nearby point's name or
    // an in-use label into it.
    view = finder.findRequiredView(source, R.id.tv_point_name, "field 'tvPointText'");
    target.tvPointText = finder.castView(view, R.id.tv_point_name, "field 'tvPointText'");
    view = finder.findRequiredView(source, R.id.tv_estate_name, "field 'tvEstateName'");
    target.tvEstateName = finder.castView(view, R.id.tv_estate_name, "field 'tvEstateName'");
    view = finder.findRequiredView(source, R.id.tv_point_usable, "field 'tvPointUsable'");
    target.tvPointUsable = finder.castView(view, R.id.tv_point_usable, "field 'tvPointUsable'");
    view = finder.findRequiredView(source, R.id.tv_live_course, "field 'tvLiveCourse'");
    target.tvLiveCourse = finder.castView(view, R.id.tv_live_course, "field 'tvLiveCourse'");
    view = finder.findRequiredView(source, R.id.b_banner, "field 'bBanner'");
    target.bBanner = finder.castView(view, R.id.b_banner, "field 'bBanner'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_type_1, "field 'tvCourseType1'");
    target.tvCourseType1 = finder.castView(view, R.id.tv_course_type_1, "field 'tvCourseType1'");
    view = finder.findRequiredView(source, R.id.tv_course_date, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tv_course_date, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tv_course_status, "field 'tvCourseStatus'");
    target.tvCourseStatus = finder.castView(view, R.id.tv_course_status, "field 'tvCourseStatus'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_num, "field 'tvSubscribeNum'");
    target.tvSubscribeNum = finder.castView(view, R.id.tv_subscribe_num, "field 'tvSubscribeNum'");
    view = finder.findRequiredView(source, R.id.iv_first_game, "field 'ivFirstGame' and method 'onViewClicked'");
    target.ivFirstGame = finder.castView(view, R.id.iv_first_game, "field 'ivFirstGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_second_game, "field 'ivSecondGame' and method 'onViewClicked'");
    target.ivSecondGame = finder.castView(view, R.id.iv_second_game, "field 'ivSecondGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_subject_next, "field 'ivSubjectNext'");
    target.ivSubjectNext = finder.castView(view, R.id.iv_subject_next, "field 'ivSubjectNext'");
    view = finder.findRequiredView(source, R.id.rv_special, "field 'rvSpecial'");
    target.rvSpecial = finder.castView(view, R.id.rv_special, "field 'rvSpecial'");
    view = finder.findRequiredView(source, R.id.iv_advance_strategy, "field 'ivAdvanceStrategy'");
    target.ivAdvanceStrategy = finder.castView(view, R.id.iv_advance_strategy, "field 'ivAdvanceStrategy'");
    view = finder.findRequiredView(source, R.id.rv_nearby_point, "field 'rvNearbyPoint'");
    target.rvNearbyPoint = finder.castView(view, R.id.rv_nearby_point, "field 'rvNearbyPoint'");
    view = finder.findRequiredView(source, R.id.rl_nearby_point, "field 'rlNearbyPoint'");
    target.rlNearbyPoint = finder.castView(view, R.id.rl_nearby_point, "field 'rlNearbyPoint'");
    view = finder.findRequiredView(source, R.id.rl_to_plan, "field 'rlToPlan' and method 'onViewClicked'");
    target.rlToPlan = finder.castView(view, R.id.rl_to_plan, "field 'rlToPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_plan, "field 'rvPlan'");
    target.rvPlan = finder.castView(view, R.id.rv_plan, "field 'rvPlan'");
    view = finder.findRequiredView(source, R.id.rl_plan, "field 'rlPlan'");
    target.rlPlan = finder.castView(view, R.id.rl_plan, "field 'rlPlan'");
    view = finder.findRequiredView(source, R.id.rl_fitness_subject, "field 'rlFitnessSubject'");
    target.rlFitnessSubject = finder.castView(view, R.id.rl_fitness_subject, "field 'rlFitnessSubject'");
    // From here on the views are only made clickable. No field receives them, so unbind leaves
    // them alone, and the fragment reaches them only through the view passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_fitness_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_game_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_live_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_zxing, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recommend_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nearby_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The km and kcal labels are wired as well as their values, widening the tap area for the same
    // exercise-data screen.
    view = finder.findRequiredView(source, R.id.tv_week_km, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_kcal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the 35 fields that bind assigned, in the same order, dropping the fragment's
   * references to the old view tree. Click listeners stay on the views, and the click-only views
   * have no field to clear. A field added to bind must also be cleared here. Fragment code running
   * after this call sees null in all of them, which is why several HomeFragment methods check
   * fields with ObjectUtils.isNotNull before use.
   */
  @Override
  public void unbind(T target) {
    target.tvAchieveTarget = null;
    target.cdvWeekData = null;
    target.tvWeekKmValue = null;
    target.tvWeekKcalValue = null;
    target.tvWeekTarget = null;
    target.tvWeekDuration = null;
    target.tvMessageNum = null;
    target.rvRecommendAct = null;
    target.rlRecommendAct = null;
    target.rvLivePlayback = null;
    target.srlRefreshLayout = null;
    target.rlPointRemind = null;
    target.rlLiveCourseDetail = null;
    target.rlLiveCourse = null;
    target.tvPointText = null;
    target.tvEstateName = null;
    target.tvPointUsable = null;
    target.tvLiveCourse = null;
    target.bBanner = null;
    target.tvCourseName = null;
    target.tvCourseType1 = null;
    target.tvCourseDate = null;
    target.tvCourseStatus = null;
    target.tvSubscribeNum = null;
    target.ivFirstGame = null;
    target.ivSecondGame = null;
    target.ivSubjectNext = null;
    target.rvSpecial = null;
    target.ivAdvanceStrategy = null;
    target.rvNearbyPoint = null;
    target.rlNearbyPoint = null;
    target.rlToPlan = null;
    target.rvPlan = null;
    target.rlPlan = null;
    target.rlFitnessSubject = null;
  }
}
