/*
 * Fills MessageListFragment's pull-to-refresh list and empty-state view from the layout, and sets
 * both back to null in unbind. Lookup fails if an id is missing or a view has the wrong type.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MessageListFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.MessageListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lvMsg = finder.castView((View) finder.findRequiredView(source, R.id.lv_msg, "field 'lvMsg'"), R.id.lv_msg, "field 'lvMsg'");
    target.basicEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'"), R.id.basic_empty_view, "field 'basicEmptyView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops this fragment's references to its views.
    target.lvMsg = null;
    target.basicEmptyView = null;
  }
}
