/*
 * Copies view references from an inflated live-course row into the fields of a
 * LiveListAdapter.LiveListViewHolder, and clears them again. bind looks up fifteen view ids in the
 * source with findRequiredView, casts each view to its field's type and stores it. unbind sets the
 * same fifteen fields back to null. The holder's constructor reaches bind through
 * ButterKnife.bind, so its views are usable only after that call.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

/**
 * The type bound limits T to the live-list holder, so every field written below exists on the
 * target and can be reached from this package.
 */
public class LiveListAdapter$LiveListViewHolder$$ViewBinder<T extends LiveListAdapter.LiveListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted field name only labels the error raised
    // when an id is missing or its view has the wrong type, so a layout that lacks any of these
    // ids fails here and not later in bindData.
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_course_name_display, "field 'tvDisplayName'");
    target.tvDisplayName = finder.castView(view, R.id.tv_course_name_display, "field 'tvDisplayName'");
    view = finder.findRequiredView(source, R.id.tv_course_type_display, "field 'tvDisplayType'");
    target.tvDisplayType = finder.castView(view, R.id.tv_course_type_display, "field 'tvDisplayType'");
    view = finder.findRequiredView(source, R.id.tv_course_level_display, "field 'tvDisplayLevel'");
    target.tvDisplayLevel = finder.castView(view, R.id.tv_course_level_display, "field 'tvDisplayLevel'");
    view = finder.findRequiredView(source, R.id.tv_course_date_display, "field 'tvDisplayDate'");
    target.tvDisplayDate = finder.castView(view, R.id.tv_course_date_display, "field 'tvDisplayDate'");
    view = finder.findRequiredView(source, R.id.tv_course_teacher_display, "field 'tvDisplayTeacher'");
    target.tvDisplayTeacher = finder.castView(view, R.id.tv_course_teacher_display, "field 'tvDisplayTeacher'");
    // The detail panel and the collapsed row are bound as layouts because bindData switches
    // rlDetail's visibility and attaches the expand click to rlDisplay.
    view = finder.findRequiredView(source, R.id.rl_live_course_detail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rl_live_course_detail, "field 'rlDetail'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_course_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_course_type_1, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_course_type_1, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_course_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_course_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_course_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_course_teacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_course_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_course_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_course_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_course_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rl_display, "field 'rlDisplay'");
    target.rlDisplay = finder.castView(view, R.id.rl_display, "field 'rlDisplay'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order, so the holder drops its view
    // references and any field read after this is null.
    target.civUserHeader = null;
    target.tvDisplayName = null;
    target.tvDisplayType = null;
    target.tvDisplayLevel = null;
    target.tvDisplayDate = null;
    target.tvDisplayTeacher = null;
    target.rlDetail = null;
    target.tvName = null;
    target.tvType = null;
    target.tvLevel = null;
    target.tvTeacher = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.ivPhoto = null;
    target.rlDisplay = null;
  }
}
