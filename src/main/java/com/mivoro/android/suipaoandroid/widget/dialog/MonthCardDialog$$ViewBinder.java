/*
 * Looks up the five views of a MonthCardDialog in the given source by id, casts each to its
 * declared widget type and stores it in the dialog's package-private fields. unbind clears the
 * same fields to null, so the dialog holds no views after its layout is released.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MonthCardDialog$$ViewBinder<T extends com.mivoro.android.suipaoandroid.widget.dialog.MonthCardDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so the layout used
    // must contain tv_content, tv_know, tv_card_title, ll_pay_success and tv_days; the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_know, "field 'tvKonw'");
    target.tvKonw = finder.<TextView>castView(view, R.id.tv_know, "field 'tvKonw'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'");
    target.tvCardTitle = finder.<TextView>castView(view, R.id.tv_card_title, "field 'tvCardTitle'");
    view = finder.findRequiredView(source, R.id.ll_pay_success, "field 'llPaySuccess'");
    target.llPaySuccess = finder.<LinearLayout>castView(view, R.id.ll_pay_success, "field 'llPaySuccess'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.<TextView>castView(view, R.id.tv_days, "field 'tvDays'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.tvKonw = null;
    target.tvCardTitle = null;
    target.llPaySuccess = null;
    target.tvDays = null;
  }
}
