/*
 * Connects SexBornFragment's two gender radio buttons and their group to the layout. It also
 * routes clicks on the next-page view to target.onViewClicked through a debounced listener, and
 * unbind clears the three radio fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class SexBornFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.SexBornFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.rg_select_sex, "field 'rgSelectSex'");
    target.rgSelectSex = finder.castView(view, R.id.rg_select_sex, "field 'rgSelectSex'");
    // The next-page view is looked up only to attach the listener; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next_pager, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSelectSex = null;
  }
}
