/*
 * Connects HeightWeightFragment to its layout: bind looks up the two ruler views by id and stores
 * them in the fragment's fields, and routes taps on tv_to_next through a debouncing listener to
 * onViewClicked. unbind clears only the ruler fields; the click listener stays on the view.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class HeightWeightFragment$$ViewBinder<T extends HeightWeightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout without a ruler breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rv_height_ruler, "field 'rvHeightRuler'");
    target.rvHeightRuler = finder.castView(view, R.id.rv_height_ruler, "field 'rvHeightRuler'");
    view = finder.findRequiredView(source, R.id.rv_weight_ruler, "field 'rvWeightRuler'");
    target.rvWeightRuler = finder.castView(view, R.id.rv_weight_ruler, "field 'rvWeightRuler'");
    view = finder.findRequiredView(source, R.id.tv_to_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvHeightRuler = null;
    target.rvWeightRuler = null;
  }
}
