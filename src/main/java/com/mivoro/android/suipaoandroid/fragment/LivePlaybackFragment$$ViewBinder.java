/*
 * Finds the RecyclerView with id rv_playback in the source view, casts it, and stores it in the
 * fragment's rvPlayback field; unbind clears that field so the fragment no longer references the
 * view.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class LivePlaybackFragment$$ViewBinder<T extends LivePlaybackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's required lookup fails on a missing view instead of returning null.
    view = finder.findRequiredView(source, R.id.rv_playback, "field 'rvPlayback'");
    target.rvPlayback = (RecyclerView) finder.castView(view, R.id.rv_playback, "field 'rvPlayback'");
  }

  @Override
  public void unbind(T target) {
    target.rvPlayback = null;
  }
}
