/*
 * Binds AllPlaybackFragment's tab strip and pager by id and releases both fields on unbind.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllPlaybackFragment$$ViewBinder<T extends AllPlaybackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the declared field type. A missing id or a wrong type
    // fails at bind time and names the field.
    view = finder.findRequiredView(source, R.id.tb_playback, "field 'tbPlayback'");
    target.tbPlayback = finder.castView(view, R.id.tb_playback, "field 'tbPlayback'");
    view = finder.findRequiredView(source, R.id.vp_playback, "field 'vpPlayback'");
    target.vpPlayback = finder.castView(view, R.id.vp_playback, "field 'vpPlayback'");
  }

  @Override
  public void unbind(T target) {
    // Setting both fields to null drops the fragment's references to the destroyed views.
    target.tbPlayback = null;
    target.vpPlayback = null;
  }
}
