/*
 * Binds AllColumnFragment's tab strip and pager from the inflated layout by resource id, then sets
 * both fields back to null on unbind.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllColumnFragment$$ViewBinder<T extends AllColumnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // quoted field name is only used in that failure message.
    view = finder.findRequiredView(source, R.id.tb_article_drygoods, "field 'tbArticleDrygoods'");
    target.tbArticleDrygoods = finder.castView(view, R.id.tb_article_drygoods, "field 'tbArticleDrygoods'");
    view = finder.findRequiredView(source, R.id.vp_article_drygoods, "field 'vpArticleDrygoods'");
    target.vpArticleDrygoods = finder.castView(view, R.id.vp_article_drygoods, "field 'vpArticleDrygoods'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment holds no reference to either view.
    target.tbArticleDrygoods = null;
    target.vpArticleDrygoods = null;
  }
}
