/*
 * Connects the four views of one outer playback item to a PlaybackViewHolder. The header image,
 * coach name, next arrow and nested RecyclerView are found by id and cast into the holder's
 * fields, and unbind sets those four fields back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PlaybackOutAdapter$PlaybackViewHolder$$ViewBinder<T extends PlaybackOutAdapter.PlaybackViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = finder.castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    // The nested list's view id is rv_playback_video, while the holder field is named rvPlayback.
    // The id, not the field name, must match the layout.
    view = finder.findRequiredView(source, R.id.rv_playback_video, "field 'rvPlayback'");
    target.rvPlayback = finder.castView(view, R.id.rv_playback_video, "field 'rvPlayback'");
  }

  @Override public void unbind(T target) {
    target.civUserHeader = null;
    target.tvCoachName = null;
    target.ivNext = null;
    target.rvPlayback = null;
  }
}
