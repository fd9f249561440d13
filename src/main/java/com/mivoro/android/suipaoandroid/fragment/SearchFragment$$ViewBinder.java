/*
 * Connects SearchFragment's view fields and click handlers to the views of its layout. bind looks
 * up each required view by id, casts it to the field's type and stores it on the target. It then
 * wires the clear-history and search icons to target.onViewClicked through debounced listeners.
 * unbind nulls the nine view fields afterwards, and the click listeners stay set on the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class SearchFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'");
    target.rvSearchHistory = finder.castView(view, R.id.rv_search_history, "field 'rvSearchHistory'");
    view = finder.findRequiredView(source, R.id.rl_search_before, "field 'rlSearchBefore'");
    target.rlSearchBefore = finder.castView(view, R.id.rl_search_before, "field 'rlSearchBefore'");
    view = finder.findRequiredView(source, R.id.rv_search_data, "field 'rvSearchData'");
    target.rvSearchData = finder.castView(view, R.id.rv_search_data, "field 'rvSearchData'");
    view = finder.findRequiredView(source, R.id.rl_search_after, "field 'rlSearchAfter'");
    target.rlSearchAfter = finder.castView(view, R.id.rl_search_after, "field 'rlSearchAfter'");
    view = finder.findRequiredView(source, R.id.rv_nearby, "field 'rvNearby'");
    target.rvNearby = finder.castView(view, R.id.rv_nearby, "field 'rvNearby'");
    view = finder.findRequiredView(source, R.id.rv_nearby_after, "field 'rvNearbyAfter'");
    target.rvNearbyAfter = finder.castView(view, R.id.rv_nearby_after, "field 'rvNearbyAfter'");
    view = finder.findRequiredView(source, R.id.tfl_flow, "field 'tflFlow'");
    target.tflFlow = finder.castView(view, R.id.tfl_flow, "field 'tflFlow'");
    view = finder.findRequiredView(source, R.id.tfl_history, "field 'tflHistory'");
    target.tflHistory = finder.castView(view, R.id.tfl_history, "field 'tflHistory'");
    // Both icons share one handler, and onViewClicked tells them apart by view id. Here the
    // description names the method instead of a field.
    view = finder.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
    // search or clear action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the clickable icons keep their listeners, which still reference
    // target.
    target.etSearch = null;
    target.rvSearchHistory = null;
    target.rlSearchBefore = null;
    target.rvSearchData = null;
    target.rlSearchAfter = null;
    target.rvNearby = null;
    target.rvNearbyAfter = null;
    target.tflFlow = null;
    target.tflHistory = null;
  }
}
