/*
 * Connects the four view fields of a PlaybackLineViewHolder to the views with matching ids under a
 * given source, and nulls them in unbind, which drops the holder's view references.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PlaybackLineAdapter$PlaybackLineViewHolder$$ViewBinder<T extends PlaybackLineAdapter.PlaybackLineViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails if the id is absent, and castView converts the view to
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_is_vip, "field 'tvIsVip'");
    target.tvIsVip = finder.castView(view, R.id.tv_is_vip, "field 'tvIsVip'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSort = null;
    target.ivImg = null;
    target.tvIsVip = null;
  }
}
