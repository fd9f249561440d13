package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

/**
 * Wires a CostViewHolder to the record row layout. bind finds four text views and one image view
 * by id in the source and casts each into its holder field. unbind sets all five fields to null so
 * the holder drops its view references.
 */
public class CostRecord2Adapter$CostViewHolder$$ViewBinder<T extends CostRecord2Adapter.CostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, and the quoted description names the field in the failure
    // raised when an id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.text_view_1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.text_view_1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.text_view_2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.text_view_2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.text_view_3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.text_view_3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.text_view_4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.text_view_4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override
  public void unbind(T target) {
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.ivImg = null;
  }
}
