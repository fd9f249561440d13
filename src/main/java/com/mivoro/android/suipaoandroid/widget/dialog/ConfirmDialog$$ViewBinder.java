/*
 * Looks up the confirm dialog's required button and title view and stores them in its fields; no
 * click handlers are bound here, because the dialog registers its own in initListeners. unbind
 * clears both references.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btConfirm = finder.castView(finder.<View>findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'"), R.id.bt_confirm, "field 'btConfirm'");
    target.tvTitleName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
  }

  @Override
  public void unbind(T target) {
    target.btConfirm = null;
    target.tvTitleName = null;
  }
}
