/*
 * Connects ADFragment's two view fields to the inflated layout and detaches them again. bind looks
 * up each required view by id, casts it into the target's field and, for the countdown label,
 * installs a debouncing click listener that calls onViewClicked. unbind sets both fields to null
 * so the fragment stops holding the views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ADFragment$$ViewBinder<T extends ADFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time_advance, "field 'tvTimeAdvance' and method 'onViewClicked'");
    target.tvTimeAdvance = finder.castView(view, R.id.tv_time_advance, "field 'tvTimeAdvance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_image, "field 'ivAdImage'");
    target.ivAdImage = finder.castView(view, R.id.iv_ad_image, "field 'ivAdImage'");
  }

  @Override
  public void unbind(T target) {
    target.tvTimeAdvance = null;
    target.ivAdImage = null;
  }
}
