/*
 * Connects the red-packet screen's two views to MyPacketFragment's fields and routes taps on the
 * pay view to onViewClicked. bind casts each required view to its field type. unbind nulls both
 * fields but leaves the click listener on the view.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class MyPacketFragment$$ViewBinder<T extends MyPacketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_packet_limit, "field 'tvPacketLimit'");
    target.tvPacketLimit = finder.castView(view, R.id.tv_packet_limit, "field 'tvPacketLimit'");
    view = finder.findRequiredView(source, R.id.tv_pay_packet, "field 'tvPayPacket' and method 'onViewClicked'");
    target.tvPayPacket = finder.castView(view, R.id.tv_pay_packet, "field 'tvPayPacket'");
    // DebouncingOnClickListener ignores taps that come too close together, so a quick burst of
    // taps does not trigger several conversions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPacketLimit = null;
    target.tvPayPacket = null;
  }
}
