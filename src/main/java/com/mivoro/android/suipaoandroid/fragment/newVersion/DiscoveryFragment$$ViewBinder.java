/*
 * Binds DiscoveryFragment's tab strip and pager for ButterKnife. bind finds R.id.tl_discover_title
 * and R.id.vp_discover in the source and casts them to the target's TabLayout and ViewPager
 * fields. unbind nulls both fields so the target no longer references the views.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DiscoveryFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.newVersion.DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_discover_title, "field 'tlDiscoverTitle'");
    target.tlDiscoverTitle = finder.castView(view, R.id.tl_discover_title, "field 'tlDiscoverTitle'");
    view = finder.findRequiredView(source, R.id.vp_discover, "field 'vpDiscover'");
    target.vpDiscover = finder.castView(view, R.id.vp_discover, "field 'vpDiscover'");
  }

  @Override
  public void unbind(T target) {
    target.tlDiscoverTitle = null;
    target.vpDiscover = null;
  }
}
