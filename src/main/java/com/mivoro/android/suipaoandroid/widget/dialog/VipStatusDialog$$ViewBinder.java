/*
 * Binds VipStatusDialog's tvHintCotent to the view id and view2 to the view2 id, both as TextView.
 * It attaches a debouncing click listener to bt_cancle and bt_confirm, and both call onViewClicked
 * with the clicked view, which tells them apart by id. unbind clears the two fields; the buttons
 * keep their listeners.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class VipStatusDialog$$ViewBinder<T extends com.mivoro.android.suipaoandroid.widget.dialog.VipStatusDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'tvHintCotent'");
    target.tvHintCotent = finder.<TextView>castView(view, R.id.view, "field 'tvHintCotent'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.<TextView>castView(view, R.id.view2, "field 'view2'");
    // Each button gets its own listener instance, but both lead to the same method, so the id
    // switch there decides what happens.
    view = finder.findRequiredView(source, R.id.bt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvHintCotent = null;
    target.view2 = null;
  }
}
