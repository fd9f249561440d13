/*
 * Connects ExerciseRecordFragment to its inflated layout through ButterKnife. bind looks up four
 * required views by id and casts them into the fragment's fields, and it wires the check button to
 * onViewClicked; unbind clears those four fields again.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ExerciseRecordFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.ExerciseRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description only
    // names the member in that error message.
    view = finder.findRequiredView(source, R.id.rv_exer_record_list, "field 'rvExerRecordList'");
    target.rvExerRecordList = finder.castView(view, R.id.rv_exer_record_list, "field 'rvExerRecordList'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
    view = finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    target.ptrlRefresh = finder.castView(view, R.id.ptrl_refresh, "field 'ptrlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    // The check button gets a click handler but no field, so unbind has nothing to clear for it.
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_to_check, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvExerRecordList = null;
    target.basicEmptyView = null;
    target.ptrlRefresh = null;
    target.rlEmpty = null;
  }
}
