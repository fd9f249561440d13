/*
 * Wires VipPayFragment's views and clicks: bind looks up each required view by id in the given
 * source, stores rv_vip and iv_switch in the target's fields, and routes clicks on iv_switch,
 * tv_pay and tv_to_protocol to the target's one onViewClicked through debounced listeners; unbind
 * clears the two stored fields.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class VipPayFragment$$ViewBinder<T extends VipPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so a layout that drops any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.rv_vip, "field 'rvVip'");
    target.rvVip = finder.castView(view, R.id.rv_vip, "field 'rvVip'");
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_pay and tv_to_protocol get only a listener, because no field keeps them.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_protocol, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvVip = null;
    target.ivSwitch = null;
  }
}
