/*
 * Finds tv_card_title, tv_content and tv_know in the source view, casts each to TextView and
 * stores it in the matching SingleBtnDialog field, failing with the quoted field name if an id is
 * missing. unbind sets the three fields back to null. No click handler is bound here, because the
 * dialog sets its own listener on tvKnow.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class SingleBtnDialog$$ViewBinder<T extends com.mivoro.android.suipaoandroid.widget.dialog.SingleBtnDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'");
    target.tvCardTitle = finder.<TextView>castView(view, R.id.tv_card_title, "field 'tvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_know, "field 'tvKnow'");
    target.tvKnow = finder.<TextView>castView(view, R.id.tv_know, "field 'tvKnow'");
  }

  @Override
  public void unbind(T target) {
    target.tvCardTitle = null;
    target.tvContent = null;
    target.tvKnow = null;
  }
}
