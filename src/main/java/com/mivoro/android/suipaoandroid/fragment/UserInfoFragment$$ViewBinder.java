/*
 * Finds each required view in the user-info layout and casts it into the matching field of a
 * UserInfoFragment. It then attaches debounced click listeners to et_user_age, et_user_stature,
 * btn_user_head and btn_save, all routed to onViewClicked(View). unbind nulls the eight view
 * fields so the fragment no longer holds references to views after unbinding.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.et_user_nickname, "field 'etUserNickname'");
    target.etUserNickname = finder.castView(view, R.id.et_user_nickname, "field 'etUserNickname'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    // The age field is both stored and clickable. The description string names both uses so that a
    // lookup failure reports each of them.
    view = finder.findRequiredView(source, R.id.et_user_age, "field 'etUserAge' and method 'onViewClicked'");
    target.etUserAge = finder.castView(view, R.id.et_user_age, "field 'etUserAge'");
    // No cast is needed here, because view is already declared as a View.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_user_stature, "field 'etUserStature' and method 'onViewClicked'");
    target.etUserStature = finder.castView(view, R.id.et_user_stature, "field 'etUserStature'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    target.etUserPhoneNumber = finder.castView(view, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    // btn_user_head and btn_save are never stored on the target. They only receive listeners,
    // which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.btn_user_head, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners stay on the views themselves.
    target.ivUserHead = null;
    target.etUserNickname = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etUserAge = null;
    target.etUserStature = null;
    target.etUserPhoneNumber = null;
  }
}
