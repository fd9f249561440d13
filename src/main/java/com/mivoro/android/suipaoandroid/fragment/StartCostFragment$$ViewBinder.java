/*
 * Connects StartCostFragment's two view fields to its layout. bind looks up img_start_anim and
 * rl_anim in the source, requires both to exist and casts them into the fields; unbind sets both
 * fields back to null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

// Generated code from Butter Knife. Do not modify!
public class StartCostFragment$$ViewBinder<T extends StartCostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_start_anim, "field 'imgStartAnim'");
    target.imgStartAnim = finder.castView(view, R.id.img_start_anim, "field 'imgStartAnim'");
    view = finder.findRequiredView(source, R.id.rl_anim, "field 'rlAnim'");
    target.rlAnim = finder.castView(view, R.id.rl_anim, "field 'rlAnim'");
  }

  @Override public void unbind(T target) {
    target.imgStartAnim = null;
    target.rlAnim = null;
  }
}
