/*
 * Fills the confirm-or-cancel dialog's three text view fields and routes clicks on the confirm and
 * cancel buttons to its single onViewClicked handler, which tells them apart by id. The buttons
 * are looked up only to attach listeners, so unbind clears just the three text fields and leaves
 * the button listeners in place.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ConfirmOfCancelDialog$$ViewBinder<T extends ConfirmOfCancelDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field tvHintCotent is bound to the view with id R.id.view, so that id must keep holding
    // a TextView in the layout or castView fails.
    target.tvHintCotent = finder.castView(finder.<View>findRequiredView(source, R.id.view, "field 'tvHintCotent'"), R.id.view, "field 'tvHintCotent'");
    target.view2 = finder.castView(finder.<View>findRequiredView(source, R.id.view2, "field 'view2'"), R.id.view2, "field 'view2'");
    target.tvTitleName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.<View>findRequiredView(source, R.id.bt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvHintCotent = null;
    target.view2 = null;
    target.tvTitleName = null;
  }
}
