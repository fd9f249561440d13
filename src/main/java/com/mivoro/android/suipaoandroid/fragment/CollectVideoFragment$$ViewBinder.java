/*
 * Binds the collected-videos layout to a CollectVideoFragment. Two grids and two header rows are
 * found and cast into fields, and each header row also gets a click listener that forwards the
 * tapped view to onViewClicked, which branches on its id. unbind nulls all four fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class CollectVideoFragment$$ViewBinder<T extends CollectVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_live_playback, "field 'rvLivePlayback'");
    target.rvLivePlayback = finder.castView(view, R.id.rv_live_playback, "field 'rvLivePlayback'");
    view = finder.findRequiredView(source, R.id.rv_basic_video, "field 'rvBasicVideo'");
    target.rvBasicVideo = finder.castView(view, R.id.rv_basic_video, "field 'rvBasicVideo'");
    view = finder.findRequiredView(source, R.id.rl_live_playback, "field 'rlLivePlayback' and method 'onViewClicked'");
    target.rlLivePlayback = finder.castView(view, R.id.rl_live_playback, "field 'rlLivePlayback'");
    // The listener goes on the view just found, before view is reassigned.
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_basic_video, "field 'rlBasicVideo' and method 'onViewClicked'");
    target.rlBasicVideo = finder.castView(view, R.id.rl_basic_video, "field 'rlBasicVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvLivePlayback = null;
    target.rvBasicVideo = null;
    target.rlLivePlayback = null;
    target.rlBasicVideo = null;
  }
}
