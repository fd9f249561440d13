/*
 * Binds the dialog's ivImg field to the iv_img view and routes clicks on tv_know to onViewClicked
 * through a debouncing listener, which drops a repeated tap that arrives too soon after the first.
 * unbind clears only ivImg, because the click target is held by the view's listener and not by a
 * field.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ScannerQuestionDialog$$ViewBinder<T extends com.mivoro.android.suipaoandroid.widget.dialog.ScannerQuestionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.<ImageView>castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
  }
}
