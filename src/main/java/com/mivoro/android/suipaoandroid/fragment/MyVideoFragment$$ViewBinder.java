/*
 * Binds the two tab radio buttons, their radio group and the paging container of the video layout
 * onto MyVideoFragment, and nulls the same four fields in unbind. Every lookup is required, so a
 * layout missing one of these ids makes bind throw rather than leave a field null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MyVideoFragment$$ViewBinder<T extends MyVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_coach, "field 'btCoach'");
    target.btCoach = finder.castView(view, R.id.bt_coach, "field 'btCoach'");
    view = finder.findRequiredView(source, R.id.bt_video, "field 'btVideo'");
    target.btVideo = finder.castView(view, R.id.bt_video, "field 'btVideo'");
    view = finder.findRequiredView(source, R.id.btg_tab_group, "field 'btgTabGroup'");
    target.btgTabGroup = finder.castView(view, R.id.btg_tab_group, "field 'btgTabGroup'");
    view = finder.findRequiredView(source, R.id.nsvp_viewpager, "field 'nsvpViewpager'");
    target.nsvpViewpager = finder.castView(view, R.id.nsvp_viewpager, "field 'nsvpViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.btCoach = null;
    target.btVideo = null;
    target.btgTabGroup = null;
    target.nsvpViewpager = null;
  }
}
