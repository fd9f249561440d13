/*
 * Butter Knife binder for FatListFragment that finds the pull-to-refresh list and the
 * loading/empty view by id, casts them to the field types and assigns them; unbind nulls both. It
 * binds no clicks, because the fragment sets its list listeners in code.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class FatListFragment$$ViewBinder<T extends FatListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fat, "field 'lvFat'");
    target.lvFat = finder.castView(view, R.id.lv_fat, "field 'lvFat'");
    view = finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'");
    target.basicEmptyView = finder.castView(view, R.id.basic_empty_view, "field 'basicEmptyView'");
  }

  @Override public void unbind(T target) {
    target.lvFat = null;
    target.basicEmptyView = null;
  }
}
