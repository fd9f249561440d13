/*
 * Binds MainRoot2Fragment's pager, bottom tab group and three tabs from the inflated layout,
 * failing through findRequiredView if any id is missing. unbind clears all five fields again. No
 * click handlers are attached here; tab changes are wired in the fragment itself.
 */
package com.mivoro.android.suipaoandroid.fragment;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MainRoot2Fragment$$ViewBinder<T extends MainRoot2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.nsvp_viewpager, "field 'mViewpager'"), R.id.nsvp_viewpager, "field 'mViewpager'");
    target.mTabGroup = finder.castView(finder.findRequiredView(source, R.id.btg_tab_group, "field 'mTabGroup'"), R.id.btg_tab_group, "field 'mTabGroup'");
    target.mBtHome = finder.castView(finder.findRequiredView(source, R.id.bt_home, "field 'mBtHome'"), R.id.bt_home, "field 'mBtHome'");
    target.mBtMine = finder.castView(finder.findRequiredView(source, R.id.bt_mine, "field 'mBtMine'"), R.id.bt_mine, "field 'mBtMine'");
    target.mBtDiscover = finder.castView(finder.findRequiredView(source, R.id.bt_discover, "field 'mBtDiscover'"), R.id.bt_discover, "field 'mBtDiscover'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the views and any listeners set on them are left
    // untouched.
    target.mViewpager = null;
    target.mTabGroup = null;
    target.mBtHome = null;
    target.mBtMine = null;
    target.mBtDiscover = null;
  }
}
