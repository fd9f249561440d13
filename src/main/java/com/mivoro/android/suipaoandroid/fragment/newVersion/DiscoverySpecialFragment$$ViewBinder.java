/*
 * Fills the view fields of a DiscoverySpecialFragment and removes them again. bind looks up each
 * required id in the source, casts it to the field's type and stores it in the target, and it
 * hooks the tv_to_all view to the fragment's onViewClicked. unbind sets the same five fields back
 * to null.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class DiscoverySpecialFragment$$ViewBinder<T extends DiscoverySpecialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.bBanner = finder.castView(finder.findRequiredView(source, R.id.b_banner, "field 'bBanner'"), R.id.b_banner, "field 'bBanner'");
    target.rvSpecial = finder.castView(finder.findRequiredView(source, R.id.rv_special, "field 'rvSpecial'"), R.id.rv_special, "field 'rvSpecial'");
    // The view is kept in a local so that one lookup both fills tvToAll and receives the debounced
    // click listener, which forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_to_all, "field 'tvToAll' and method 'onViewClicked'");
    target.tvToAll = finder.castView(view, R.id.tv_to_all, "field 'tvToAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlData = finder.castView(finder.findRequiredView(source, R.id.rl_data, "field 'rlData'"), R.id.rl_data, "field 'rlData'");
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"), R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override public void unbind(T target) {
    target.bBanner = null;
    target.rvSpecial = null;
    target.tvToAll = null;
    target.rlData = null;
    target.rlEmpty = null;
  }
}
