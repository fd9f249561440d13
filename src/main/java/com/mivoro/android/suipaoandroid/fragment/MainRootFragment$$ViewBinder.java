/*
 * Fills MainRootFragment's nine view fields from the layout and, in unbind, sets the same nine
 * back to null. It also sends scanner-button clicks to the fragment's onViewClicked. Each field is
 * looked up by its resource id, cast to the field's type, and stored on the target.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class MainRootFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.MainRootFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is absent from the source, and castView fails if the view
    // is not the field's type. The quoted field name is the text used in that failure message.
    target.vpMainPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_main_pager, "field 'vpMainPager'"), R.id.vp_main_pager, "field 'vpMainPager'");
    target.bottomTabHome = finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab_home, "field 'bottomTabHome'"), R.id.bottom_tab_home, "field 'bottomTabHome'");
    target.bottomTabNearby = finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab_nearby, "field 'bottomTabNearby'"), R.id.bottom_tab_nearby, "field 'bottomTabNearby'");
    target.btnTabNearb = finder.castView((View) finder.findRequiredView(source, R.id.btn_tab_nearb, "field 'btnTabNearb'"), R.id.btn_tab_nearb, "field 'btnTabNearb'");
    target.bottomTabCustomerService = finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab_customer_service, "field 'bottomTabCustomerService'"), R.id.bottom_tab_customer_service, "field 'bottomTabCustomerService'");
    target.bottomTabMy = finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab_my, "field 'bottomTabMy'"), R.id.bottom_tab_my, "field 'bottomTabMy'");
    target.bottomTabGroup = finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab_group, "field 'bottomTabGroup'"), R.id.bottom_tab_group, "field 'bottomTabGroup'");
    View view;
    // The view is looked up once and used for both the field and the click handler, which is why
    // its message names both.
    view = finder.findRequiredView(source, R.id.btn_open_scanner, "field 'btnOpenScanner' and method 'onViewClicked'");
    target.btnOpenScanner = finder.castView(view, R.id.btn_open_scanner, "field 'btnOpenScanner'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap opens
    // StartCostActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.btnStopCost = finder.castView((View) finder.findRequiredView(source, R.id.btn_stop_cost, "field 'btnStopCost'"), R.id.btn_stop_cost, "field 'btnStopCost'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops this fragment's references to the views. The click listener stays
    // set on the scanner view itself.
    target.vpMainPager = null;
    target.bottomTabHome = null;
    target.bottomTabNearby = null;
    target.btnTabNearb = null;
    target.bottomTabCustomerService = null;
    target.bottomTabMy = null;
    target.bottomTabGroup = null;
    target.btnOpenScanner = null;
    target.btnStopCost = null;
  }
}
