/*
 * Binds the playback-list RecyclerView for ButterKnife. bind looks up R.id.rv_playback_list in the
 * given source and stores it on the target. unbind clears that field so the target stops holding
 * the view.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllPlaybackListFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.newVersion.AllPlaybackListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_playback_list, "field 'rvPlaybackList'");
    target.rvPlaybackList = finder.castView(view, R.id.rv_playback_list, "field 'rvPlaybackList'");
  }

  @Override
  public void unbind(T target) {
    target.rvPlaybackList = null;
  }
}
