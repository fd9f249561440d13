/*
 * Wires a GuideRootFragment2 to its layout through ButterKnife: bind looks up the banner and the
 * two next buttons in the source, stores them in the fragment's fields and routes clicks on either
 * button to onViewClicked(View), which tells them apart by id; unbind sets the three fields back
 * to null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class GuideRootFragment2$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.GuideRootFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all three ids; the
    // quoted text only names the binding in that error.
    view = finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenient_banner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.btn_next_2, "field 'btnNext2' and method 'onViewClicked'");
    target.btnNext2 = finder.castView(view, R.id.btn_next_2, "field 'btnNext2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.btnNext2 = null;
    target.btnNext = null;
  }
}
