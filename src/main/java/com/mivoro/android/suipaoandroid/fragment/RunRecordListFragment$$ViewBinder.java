/*
 * Finds the record list and the empty-state view in the bound layout, casts them to the fragment's
 * field types and stores them, and fails with the quoted description if either is missing; unbind
 * clears both fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class RunRecordListFragment$$ViewBinder<T extends RunRecordListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_run_record, "field 'lvRunRecord'");
    target.lvRunRecord = finder.castView(view, R.id.lv_run_record, "field 'lvRunRecord'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
  }

  @Override public void unbind(T target) {
    target.lvRunRecord = null;
    target.basicEmptyView = null;
  }
}
