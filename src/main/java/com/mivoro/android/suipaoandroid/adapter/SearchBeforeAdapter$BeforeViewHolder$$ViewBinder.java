/*
 * Binds the holder's tvPointName field to the R.id.tv_point_name view inside the given item view.
 * It fails with the quoted field name when that view is missing or of the wrong type, and unbind
 * sets the field back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class SearchBeforeAdapter$BeforeViewHolder$$ViewBinder<T extends SearchBeforeAdapter.BeforeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_point_name, "field 'tvPointName'");
    target.tvPointName = finder.castView(view, R.id.tv_point_name, "field 'tvPointName'");
  }

  @Override public void unbind(T target) {
    target.tvPointName = null;
  }
}
