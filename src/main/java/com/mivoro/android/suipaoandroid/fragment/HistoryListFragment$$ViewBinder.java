/*
 * Fills HistoryListFragment's three view fields from the layout by id: the record list, the
 * pull-to-refresh layout and the empty view. Each view is required and is cast to its field's
 * type. unbind sets all three back to null, so the fragment must not touch them afterwards.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HistoryListFragment$$ViewBinder<T extends HistoryListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_history_list, "field 'rvHistoryList'");
    target.rvHistoryList = finder.castView(view, R.id.rv_history_list, "field 'rvHistoryList'");
    view = finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.rvHistoryList = null;
    target.ptrlRefresh = null;
    target.basicEmptyView = null;
  }
}
