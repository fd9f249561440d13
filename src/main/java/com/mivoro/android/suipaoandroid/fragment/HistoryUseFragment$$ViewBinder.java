/*
 * Binds HistoryUseFragment's four text views and its description field by id, each required and
 * cast to its field type. The commit and contact-service buttons each get a debouncing listener
 * that passes the tapped view to the same onViewClicked(View). That method tells the two buttons
 * apart by id. unbind nulls the five view fields and leaves the button listeners in place.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class HistoryUseFragment$$ViewBinder<T extends HistoryUseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_user_time_value, "field 'tvUserTimeValue'");
    target.tvUserTimeValue = finder.castView(view, R.id.tv_user_time_value, "field 'tvUserTimeValue'");
    view = finder.findRequiredView(source, R.id.tv_treadmill_code_value, "field 'tvTreadmillCodeValue'");
    target.tvTreadmillCodeValue = finder.castView(view, R.id.tv_treadmill_code_value, "field 'tvTreadmillCodeValue'");
    view = finder.findRequiredView(source, R.id.tv_use_pay_value, "field 'tvUsePayValue'");
    target.tvUsePayValue = finder.castView(view, R.id.tv_use_pay_value, "field 'tvUsePayValue'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    // The clicked view p0 is forwarded because one handler serves both buttons and switches on the
    // view's id.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // The debouncing wrapper guards against a rapid double tap opening the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvUserTimeValue = null;
    target.tvTreadmillCodeValue = null;
    target.tvUsePayValue = null;
    target.etDescribe = null;
  }
}
