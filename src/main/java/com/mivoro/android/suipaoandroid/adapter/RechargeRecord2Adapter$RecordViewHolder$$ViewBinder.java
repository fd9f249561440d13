package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

/**
 * Binds the four numbered text views by id: pay model, amount, date and channel in that order.
 */
public class RechargeRecord2Adapter$RecordViewHolder$$ViewBinder<T extends RechargeRecord2Adapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is absent, so all four ids must exist in
    // item_recharge_record.
    view = finder.findRequiredView(source, R.id.text_view_1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.text_view_1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.text_view_2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.text_view_2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.text_view_3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.text_view_3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.text_view_4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.text_view_4, "field 'textView4'");
  }

  /**
   * Releases all four view references.
   */
  @Override public void unbind(T target) {
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
  }
}
