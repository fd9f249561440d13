/*
 * Fills the view fields of a GuideFragment. bind stores five required views in the target. It also
 * sets debounced click listeners on bt_next and tv_jump, and both call onViewClicked(v) with the
 * clicked view. unbind nulls the five fields only; tv_jump has no field, so there is nothing to
 * clear for it.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.inViewpager = finder.castView(finder.findRequiredView(source, R.id.in_viewpager, "field 'inViewpager'"), R.id.in_viewpager, "field 'inViewpager'");
    // bt_next is both a field and a click source, so one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inLl = finder.castView(finder.findRequiredView(source, R.id.in_ll, "field 'inLl'"), R.id.in_ll, "field 'inLl'");
    target.ivLightDots = finder.castView(finder.findRequiredView(source, R.id.iv_light_dots, "field 'ivLightDots'"), R.id.iv_light_dots, "field 'ivLightDots'");
    target.rlDots = finder.castView(finder.findRequiredView(source, R.id.rl_dots, "field 'rlDots'"), R.id.rl_dots, "field 'rlDots'");
    // tv_jump is looked up only to attach the listener. onViewClicked tells the two sources apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.inViewpager = null;
    target.btNext = null;
    target.inLl = null;
    target.ivLightDots = null;
    target.rlDots = null;
  }
}
