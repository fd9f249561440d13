/*
 * Binds RechargeRecordFragment's empty/loading view, pull-to-refresh layout and record list to the
 * inflated layout, and releases them on unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class RechargeRecordFragment$$ViewBinder<T extends RechargeRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so the layout must
    // contain all three views; castView checks that each one matches its field type.
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_exer_record_list, "field 'rvExerRecordList'");
    target.rvExerRecordList = finder.castView(view, R.id.rv_exer_record_list, "field 'rvExerRecordList'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment must not touch these fields until bind runs again.
    target.basicEmptyView = null;
    target.ptrlRefresh = null;
    target.rvExerRecordList = null;
  }
}
