/*
 * Binds DiscoveryDrygoodsFragment's views for ButterKnife and wires its two header clicks. bind
 * looks up the two header layouts, the two RecyclerViews and the empty-state layout, and stores
 * each on the target. It gives both headers a DebouncingOnClickListener that forwards the clicked
 * view to target.onViewClicked. unbind nulls the five fields but leaves the click listeners set on
 * the views.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class DiscoveryDrygoodsFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.newVersion.DiscoveryDrygoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_small_class, "field 'rlSmallClass' and method 'onViewClicked'");
    target.rlSmallClass = finder.castView(view, R.id.rl_small_class, "field 'rlSmallClass'");
    // DebouncingOnClickListener ignores a click that comes before it re-enables itself, so a quick
    // double tap opens the next page once. doClick passes the view along so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_small_class, "field 'rvSmallClass'");
    target.rvSmallClass = finder.castView(view, R.id.rv_small_class, "field 'rvSmallClass'");
    view = finder.findRequiredView(source, R.id.rl_drygoods_article, "field 'rlDrygoodsArticle' and method 'onViewClicked'");
    target.rlDrygoodsArticle = finder.castView(view, R.id.rl_drygoods_article, "field 'rlDrygoodsArticle'");
    // Same forwarding as the small-class header; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_drygoods_article, "field 'rvDrygoodsArticle'");
    target.rvDrygoodsArticle = finder.castView(view, R.id.rv_drygoods_article, "field 'rvDrygoodsArticle'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rlSmallClass = null;
    target.rvSmallClass = null;
    target.rlDrygoodsArticle = null;
    target.rvDrygoodsArticle = null;
    target.rlEmpty = null;
  }
}
