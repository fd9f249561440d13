/*
 * Connects PLVideoTextureActivity's fields to its layout. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. For
 * eight of those views it also installs a click listener that forwards to the target's
 * onViewClicked. unbind reverses only the field assignments, setting every one of them back to
 * null. bind has to run after the target's content view exists, because every lookup here is
 * required.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class PLVideoTextureActivity$$ViewBinder<T extends PLVideoTextureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is searched for in source through the Finder. findRequiredView fails instead of
   * returning null when an id is absent, so a layout missing any of these ids stops binding at
   * that lookup. The description string only names the field, and where present the method, for
   * that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.VideoView, "field 'mVideoView'");
    // castView converts the found view to the field's declared type. A view of an incompatible
    // class fails here instead of leaving a wrongly typed field on the target.
    target.mVideoView = finder.castView(view, R.id.VideoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.coverView = finder.castView(view, R.id.cover_view, "field 'coverView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.lv_danmaku, "field 'lvDanmaku'");
    target.lvDanmaku = finder.castView(view, R.id.lv_danmaku, "field 'lvDanmaku'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // btnSend is bound as a plain field with no listener; the activity attaches its send handler
    // itself after binding.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_input, "field 'editText'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_live_name, "field 'tvLiveName'");
    target.tvLiveName = finder.castView(view, R.id.tv_live_name, "field 'tvLiveName'");
    // Views that are both a field and a click target get a description naming both uses, so a
    // missing view reports the field and the method together.
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    // DebouncingOnClickListener drops clicks that follow right after one it has just dispatched,
    // so a quick double tap does not toggle state twice. Every listener in this method forwards
    // the clicked view to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_live_content, "field 'rlLiveContent'");
    target.rlLiveContent = finder.castView(view, R.id.rl_live_content, "field 'rlLiveContent'");
    view = finder.findRequiredView(source, R.id.bv_praise_anim, "field 'bvPraiseAnim'");
    target.bvPraiseAnim = finder.castView(view, R.id.bv_praise_anim, "field 'bvPraiseAnim'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.iv_control_img, "field 'ivControlImg'");
    target.ivControlImg = finder.castView(view, R.id.iv_control_img, "field 'ivControlImg'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'tvControlName'");
    target.tvControlName = finder.castView(view, R.id.tv_control_name, "field 'tvControlName'");
    view = finder.findRequiredView(source, R.id.tv_control, "field 'tvControl'");
    target.tvControl = finder.castView(view, R.id.tv_control, "field 'tvControl'");
    view = finder.findRequiredView(source, R.id.control_center, "field 'controlCenter'");
    target.controlCenter = finder.castView(view, R.id.control_center, "field 'controlCenter'");
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'");
    target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onViewClicked'");
    target.ivSwitchScreen = finder.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The play button's listener follows the same pattern. The target decides between pause and
    // start from the player's current state, not from anything kept here.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention_coach, "field 'tvAttentionCoach' and method 'onViewClicked'");
    target.tvAttentionCoach = finder.castView(view, R.id.tv_attention_coach, "field 'tvAttentionCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding. Any view added to the activity with both a field and a click
    // handler needs the same lookup, cast and listener sequence.
    view = finder.findRequiredView(source, R.id.iv_danmaku_switch, "field 'ivDanmakuSwitch' and method 'onViewClicked'");
    target.ivDanmakuSwitch = finder.castView(view, R.id.iv_danmaku_switch, "field 'ivDanmakuSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are dropped. The click listeners attached in bind stay on the views,
   * and any target code that reads these fields afterwards sees null, which the target's hide and
   * show methods check for.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.coverView = null;
    target.loadingView = null;
    target.flVideo = null;
    target.lvDanmaku = null;
    target.rlContent = null;
    target.rlTop = null;
    target.btnSend = null;
    target.editText = null;
    target.rlBottom = null;
    target.civUserHeader = null;
    target.tvLiveName = null;
    target.tvAttention = null;
    target.tvCollect = null;
    target.rlLiveContent = null;
    target.bvPraiseAnim = null;
    target.ivLike = null;
    target.ivControlImg = null;
    target.tvControlName = null;
    target.tvControl = null;
    target.controlCenter = null;
    target.rlLike = null;
    target.tvBack = null;
    target.ivSwitchScreen = null;
    target.ivPlay = null;
    target.tvAttentionCoach = null;
    target.tvLikeNum = null;
    target.ivCollect = null;
    target.ivDanmakuSwitch = null;
  }
}
