/*
 * Fills MessageDetailedFragment's web view, empty-state view and title text field from the layout,
 * and clears all three in unbind. Each view is found by its id and cast to the field's type. A
 * missing or wrongly typed view fails with a message that names the field.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MessageDetailedFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.MessageDetailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.basicEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'"), R.id.basic_empty_view, "field 'basicEmptyView'");
    target.tvMsgTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_title, "field 'tvMsgTitle'"), R.id.tv_msg_title, "field 'tvMsgTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops this fragment's references to its views.
    target.webView = null;
    target.basicEmptyView = null;
    target.tvMsgTitle = null;
  }
}
