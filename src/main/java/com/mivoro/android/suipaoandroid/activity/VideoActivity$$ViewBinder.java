/*
 * Binds VideoActivity's view fields to the views of its inflated layout, and clears them again, in
 * the Butter Knife generated binder form. bind looks up each required view by resource id, casts
 * it to the field's declared type and stores it on the target. Five of those views also get a
 * debounced click listener that forwards to target.onViewClicked. unbind nulls the same fields, so
 * the two methods have to list the same set. The activity's content view must be set before bind
 * runs, because every lookup is required.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.qiniu.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * The bound T extends VideoActivity lets this binder fill the fields of a VideoActivity subclass
 * too. The fields it writes must stay non-private in the activity for this direct assignment from
 * another class to compile.
 */
public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in VideoActivity.onCreate, with the activity itself as
   * source; finder decides how a view is found in that source. findRequiredView fails with an
   * error naming the quoted field when the id is absent, so a layout missing any of these ids
   * stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and then casts that
    // same view, passing the id and field description again so a failed cast can report which
    // field it was.
    View view;
    view = finder.findRequiredView(source, R.id.video_texture_view, "field 'mVideoView'");
    // castView turns a type mismatch into an error that names mVideoView rather than a bare
    // ClassCastException. An example is a layout whose video_texture_view is not a
    // PLVideoTextureView.
    target.mVideoView = (PLVideoTextureView) finder.castView(view, R.id.video_texture_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.controller_stop_play, "field 'ibControllerStopPlay'");
    target.ibControllerStopPlay = (ImageButton) finder.castView(view, R.id.controller_stop_play, "field 'ibControllerStopPlay'");
    view = finder.findRequiredView(source, R.id.controller_current_time, "field 'tvControllerCurrentTime'");
    target.tvControllerCurrentTime = (TextView) finder.castView(view, R.id.controller_current_time, "field 'tvControllerCurrentTime'");
    view = finder.findRequiredView(source, R.id.controller_progress_bar, "field 'sbControllerProgressBar'");
    target.sbControllerProgressBar = (SeekBar) finder.castView(view, R.id.controller_progress_bar, "field 'sbControllerProgressBar'");
    view = finder.findRequiredView(source, R.id.controller_end_time, "field 'tvControllerEndTime'");
    target.tvControllerEndTime = (TextView) finder.castView(view, R.id.controller_end_time, "field 'tvControllerEndTime'");
    view = finder.findRequiredView(source, R.id.full_screen_image, "field 'ibFullScreenImage'");
    target.ibFullScreenImage = (ImageButton) finder.castView(view, R.id.full_screen_image, "field 'ibFullScreenImage'");
    view = finder.findRequiredView(source, R.id.media_controller, "field 'mediaController'");
    target.mediaController = (MediaController) finder.castView(view, R.id.media_controller, "field 'mediaController'");
    view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImage = (ImageView) finder.castView(view, R.id.cover_image, "field 'coverImage'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (LinearLayout) finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = (FrameLayout) finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.iv_control_img, "field 'ivControlImg'");
    target.ivControlImg = (ImageView) finder.castView(view, R.id.iv_control_img, "field 'ivControlImg'");
    // The description names both the field and onViewClicked because this view serves a field
    // binding and a click binding. The listener below is attached to the same view object found
    // here.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // The debounced listener drops a click that arrives before the main thread has re-enabled
    // clicks after an earlier debounced click. A quick double tap on the collect icon therefore
    // gives a single onViewClicked call and a single collect or uncollect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked tells the five bound
        // views apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'tvControlName'");
    target.tvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'tvControlName'");
    view = finder.findRequiredView(source, R.id.tv_control, "field 'tvControl'");
    target.tvControl = (TextView) finder.castView(view, R.id.tv_control, "field 'tvControl'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'tvVideoName'");
    target.tvVideoName = (TextView) finder.castView(view, R.id.tv_video_name, "field 'tvVideoName'");
    view = finder.findRequiredView(source, R.id.tv_course_info, "field 'tvCourseInfo'");
    target.tvCourseInfo = (TextView) finder.castView(view, R.id.tv_course_info, "field 'tvCourseInfo'");
    view = finder.findRequiredView(source, R.id.tv_drill_result, "field 'tvDrillResult'");
    target.tvDrillResult = (TextView) finder.castView(view, R.id.tv_drill_result, "field 'tvDrillResult'");
    view = finder.findRequiredView(source, R.id.tv_suit_group, "field 'tvSuitGroup'");
    target.tvSuitGroup = (TextView) finder.castView(view, R.id.tv_suit_group, "field 'tvSuitGroup'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_coach_info, "field 'tvCoachInfo'");
    target.tvCoachInfo = (TextView) finder.castView(view, R.id.tv_coach_info, "field 'tvCoachInfo'");
    // tv_back uses the same forwarding as the collect and attention views. What a back tap does
    // depends on onViewClicked's branch for this id, not on anything here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention_coach, "field 'tvAttentionCoach' and method 'onViewClicked'");
    target.tvAttentionCoach = (TextView) finder.castView(view, R.id.tv_attention_coach, "field 'tvAttentionCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = (CircleImageView) finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    // The field name rvAction differs from its id rv_action_list. Renaming either side must keep
    // this pair in step with the @Bind annotation on the field.
    view = finder.findRequiredView(source, R.id.rv_action_list, "field 'rvAction'");
    target.rvAction = (RecyclerView) finder.castView(view, R.id.rv_action_list, "field 'rvAction'");
    view = finder.findRequiredView(source, R.id.control_center, "field 'controlCenter'");
    target.controlCenter = (RelativeLayout) finder.castView(view, R.id.control_center, "field 'controlCenter'");
  }

  /**
   * Nulls every field that bind assigned, which drops the target's references to the views. The
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mVideoView = null;
    target.ibControllerStopPlay = null;
    target.tvControllerCurrentTime = null;
    target.sbControllerProgressBar = null;
    target.tvControllerEndTime = null;
    target.ibFullScreenImage = null;
    target.mediaController = null;
    target.coverImage = null;
    target.loadingView = null;
    target.flVideo = null;
    target.ivControlImg = null;
    target.ivCollect = null;
    target.tvControlName = null;
    target.tvControl = null;
    target.tvVideoName = null;
    target.tvCourseInfo = null;
    target.tvDrillResult = null;
    target.tvSuitGroup = null;
    target.tvUserName = null;
    target.tvCoachInfo = null;
    target.tvBack = null;
    target.tvCollect = null;
    target.tvAttention = null;
    target.tvAttentionCoach = null;
    target.civUserHeader = null;
    target.rvAction = null;
    target.controlCenter = null;
  }
}
