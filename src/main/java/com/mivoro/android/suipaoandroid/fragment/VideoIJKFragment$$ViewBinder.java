/*
 * Wires a VideoIJKFragment to its inflated layout. bind looks up each view by resource id in the
 * given source, casts it to the type of the matching fragment field and stores it there. It also
 * attaches a click handler to four of those views, and each handler forwards to the fragment's
 * onViewClicked. unbind clears the same fields again, so bind has to run once the layout exists,
 * and the fields stay null after unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * The bound T extends VideoIJKFragment lets one binder serve subclasses too. Writing straight into
 * target fields works because those fields are not private and live in the same package.
 */
public class VideoIJKFragment$$ViewBinder<T extends VideoIJKFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Shared local reused for the four views that also get a click listener, because the
        // listener goes on the same object just stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_attention_coach, "field 'tvAttentionCoach' and method 'onViewClicked'");
        target.tvAttentionCoach = (TextView) finder.castView(view, R.id.tv_attention_coach, "field 'tvAttentionCoach'");
        // DebouncingOnClickListener drops further clicks until the main thread has run its reset,
        // so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four handlers call the same method, and onViewClicked tells them apart by
                // the clicked view's id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a listener each get their own local, and only the cast field is kept.
        View mVideoViewView = (View) finder.findRequiredView(source, R.id.video_texture_view, "field 'mVideoView'");
        target.mVideoView = (NiceVideoPlayer) finder.castView(mVideoViewView, R.id.video_texture_view, "field 'mVideoView'");
        View flVideoView = (View) finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
        target.flVideo = (FrameLayout) finder.castView(flVideoView, R.id.fl_video, "field 'flVideo'");
        View tvVideoNameView = (View) finder.findRequiredView(source, R.id.tv_video_name, "field 'tvVideoName'");
        target.tvVideoName = (TextView) finder.castView(tvVideoNameView, R.id.tv_video_name, "field 'tvVideoName'");
        View tvCourseInfoView = (View) finder.findRequiredView(source, R.id.tv_course_info, "field 'tvCourseInfo'");
        target.tvCourseInfo = (TextView) finder.castView(tvCourseInfoView, R.id.tv_course_info, "field 'tvCourseInfo'");
        View tvDrillResultView = (View) finder.findRequiredView(source, R.id.tv_drill_result, "field 'tvDrillResult'");
        target.tvDrillResult = (TextView) finder.castView(tvDrillResultView, R.id.tv_drill_result, "field 'tvDrillResult'");
        View tvSuitGroupView = (View) finder.findRequiredView(source, R.id.tv_suit_group, "field 'tvSuitGroup'");
        target.tvSuitGroup = (TextView) finder.castView(tvSuitGroupView, R.id.tv_suit_group, "field 'tvSuitGroup'");
        View tvUserNameView = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(tvUserNameView, R.id.tv_user_name, "field 'tvUserName'");
        View tvCoachInfoView = (View) finder.findRequiredView(source, R.id.tv_coach_info, "field 'tvCoachInfo'");
        target.tvCoachInfo = (TextView) finder.castView(tvCoachInfoView, R.id.tv_coach_info, "field 'tvCoachInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View civUserHeaderView = (View) finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
        target.civUserHeader = (CircleImageView) finder.castView(civUserHeaderView, R.id.civ_user_header, "field 'civUserHeader'");
        View rvActionView = (View) finder.findRequiredView(source, R.id.rv_action_list, "field 'rvAction'");
        target.rvAction = (RecyclerView) finder.castView(rvActionView, R.id.rv_action_list, "field 'rvAction'");
    }

    @Override
    public void unbind(T target) {
        target.tvAttentionCoach = null;
        target.ivCollect = null;
        target.mVideoView = null;
        target.flVideo = null;
        target.tvVideoName = null;
        target.tvCourseInfo = null;
        target.tvDrillResult = null;
        target.tvSuitGroup = null;
        target.tvUserName = null;
        target.tvCoachInfo = null;
        target.tvCollect = null;
        target.tvAttention = null;
        target.civUserHeader = null;
        target.rvAction = null;
    }
}
