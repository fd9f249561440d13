/*
 * Stores the content dialog's two buttons and two title views in its fields; all four ids are
 * required in the layout. Clicks are not bound here because the dialog sets its own listeners in
 * initListeners, so unbind only clears the four references.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class ContentConfirmCancelDialog$$ViewBinder<T extends ContentConfirmCancelDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btConfirm = finder.castView(finder.<View>findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'"), R.id.bt_confirm, "field 'btConfirm'");
    target.btCancle = finder.castView(finder.<View>findRequiredView(source, R.id.bt_cancle, "field 'btCancle'"), R.id.bt_cancle, "field 'btCancle'");
    target.tvTitleName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.btConfirm = null;
    target.btCancle = null;
    target.tvTitleName = null;
    target.tvTitle = null;
  }
}
