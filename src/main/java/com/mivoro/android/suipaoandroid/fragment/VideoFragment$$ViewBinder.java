/*
 * Connects each view field of a VideoFragment to its view in the inflated layout, and wires five
 * of those views to the fragment's single click handler. bind looks up every view by resource id,
 * casts it to the field's declared type and stores it directly on the target, so those fields must
 * stay non-private and in the same package. unbind clears the same twenty-seven fields, so any
 * field added to bind needs a matching line there. Both methods work only on the target passed in
 * and keep no state of their own.
 */
package com.mivoro.android.suipaoandroid.fragment;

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
 * T is bounded by VideoFragment, so target exposes its view fields and onViewClicked without
 * casts, and subclasses of VideoFragment can use this binder too.
 */
public class VideoFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.VideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup passes source through finder, which decides how source is searched. Each required
   * lookup throws if the id is absent or the view has another type, and the quoted text names the
   * field in that error. A layout that drops one of these ids therefore stops binding at that
   * point and leaves later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view only for the five entries that need it twice: once for the cast
    // into the field and once to attach a click listener.
    View view;
    // castView gets the resource id again so that a type mismatch can be reported with both the id
    // and the field name.
    target.mVideoView = (PLVideoTextureView) finder.castView((View) finder.findRequiredView(source, R.id.video_texture_view, "field 'mVideoView'"), R.id.video_texture_view, "field 'mVideoView'");
    target.ibControllerStopPlay = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.controller_stop_play, "field 'ibControllerStopPlay'"), R.id.controller_stop_play, "field 'ibControllerStopPlay'");
    target.tvControllerCurrentTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.controller_current_time, "field 'tvControllerCurrentTime'"), R.id.controller_current_time, "field 'tvControllerCurrentTime'");
    target.sbControllerProgressBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.controller_progress_bar, "field 'sbControllerProgressBar'"), R.id.controller_progress_bar, "field 'sbControllerProgressBar'");
    target.tvControllerEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.controller_end_time, "field 'tvControllerEndTime'"), R.id.controller_end_time, "field 'tvControllerEndTime'");
    target.ibFullScreenImage = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.full_screen_image, "field 'ibFullScreenImage'"), R.id.full_screen_image, "field 'ibFullScreenImage'");
    target.mediaController = (MediaController) finder.castView((View) finder.findRequiredView(source, R.id.media_controller, "field 'mediaController'"), R.id.media_controller, "field 'mediaController'");
    target.coverImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'"), R.id.cover_image, "field 'coverImage'");
    target.loadingView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.flVideo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'"), R.id.fl_video, "field 'flVideo'");
    target.ivControlImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_control_img, "field 'ivControlImg'"), R.id.iv_control_img, "field 'ivControlImg'");
    // The description also names onViewClicked because this single lookup serves both the field
    // and the listener.
    view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap sends one collect or follow request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // All five listeners forward the clicked view, and onViewClicked tells them apart by
        // view.getId(). A view wired here without a matching case in that switch would do nothing
        // on click.
        target.onViewClicked(clickedView);
      }
    });
    target.tvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'tvControlName'"), R.id.tv_control_name, "field 'tvControlName'");
    target.tvControl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control, "field 'tvControl'"), R.id.tv_control, "field 'tvControl'");
    target.tvVideoName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_video_name, "field 'tvVideoName'"), R.id.tv_video_name, "field 'tvVideoName'");
    target.tvCourseInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course_info, "field 'tvCourseInfo'"), R.id.tv_course_info, "field 'tvCourseInfo'");
    target.tvDrillResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_drill_result, "field 'tvDrillResult'"), R.id.tv_drill_result, "field 'tvDrillResult'");
    target.tvSuitGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_suit_group, "field 'tvSuitGroup'"), R.id.tv_suit_group, "field 'tvSuitGroup'");
    target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvCoachInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coach_info, "field 'tvCoachInfo'"), R.id.tv_coach_info, "field 'tvCoachInfo'");
    // tv_back goes through the same handler, which routes it to handleBack rather than to a
    // presenter request.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_attention_coach, "field 'tvAttentionCoach' and method 'onViewClicked'");
    target.tvAttentionCoach = (TextView) finder.castView(view, R.id.tv_attention_coach, "field 'tvAttentionCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.civUserHeader = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'"), R.id.civ_user_header, "field 'civUserHeader'");
    target.rvAction = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_action_list, "field 'rvAction'"), R.id.rv_action_list, "field 'rvAction'");
    // This is the last lookup, so the fragment's view fields are all set only when bind returns
    // without an exception.
    target.controlCenter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.control_center, "field 'controlCenter'"), R.id.control_center, "field 'controlCenter'");
  }

  /**
   * Nulling the fields drops the fragment's references to its views. The click listeners set in
   * bind are not removed here and stay attached to the views.
   */
  @Override public void unbind(T target) {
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
