/*
 * Binds the cost-record layout into a CostRecordFragment. The empty-state view, the
 * pull-to-refresh container and the record list are each found by id, cast to their field types
 * and assigned, and unbind nulls all three. Each view is required, so a layout lacking any of
 * these ids fails at bind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class CostRecordFragment$$ViewBinder<T extends CostRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_exer_record_list, "field 'rvExerRecordList'");
    target.rvExerRecordList = finder.castView(view, R.id.rv_exer_record_list, "field 'rvExerRecordList'");
  }

  @Override
  public void unbind(T target) {
    target.basicEmptyView = null;
    target.ptrlRefresh = null;
    target.rvExerRecordList = null;
  }
}
