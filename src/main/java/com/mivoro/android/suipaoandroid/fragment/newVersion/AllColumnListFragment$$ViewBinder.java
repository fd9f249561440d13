/*
 * Binds AllColumnListFragment's RecyclerView from its layout by id, and clears the field again on
 * unbind.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllColumnListFragment$$ViewBinder<T extends AllColumnListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_playback_list, "field 'rvPlaybackList'");
    // castView converts the found view to the field's RecyclerView type. The quoted name is used
    // only in failure messages.
    target.rvPlaybackList = finder.castView(view, R.id.rv_playback_list, "field 'rvPlaybackList'");
  }

  @Override
  public void unbind(T target) {
    target.rvPlaybackList = null;
  }
}
