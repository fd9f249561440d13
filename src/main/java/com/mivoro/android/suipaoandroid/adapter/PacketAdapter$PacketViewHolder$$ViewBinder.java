/*
 * Binds a red-packet record row's views onto a PacketViewHolder. bind finds the image view and the
 * name, time and amount text views by resource id in source, casts each to its field type and
 * stores it. unbind clears the same four fields. Every lookup is required, so a layout missing one
 * of these ids stops the bind with an error that names that field.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PacketAdapter$PacketViewHolder$$ViewBinder<T extends PacketAdapter.PacketViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_packet_image, "field 'ivPacketImage'");
    target.ivPacketImage = finder.castView(view, R.id.iv_packet_image, "field 'ivPacketImage'");
    view = finder.findRequiredView(source, R.id.tv_packet_name, "field 'tvPacketName'");
    target.tvPacketName = finder.castView(view, R.id.tv_packet_name, "field 'tvPacketName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_packet_num, "field 'tvPacketNum'");
    target.tvPacketNum = finder.castView(view, R.id.tv_packet_num, "field 'tvPacketNum'");
  }

  @Override public void unbind(T target) {
    target.ivPacketImage = null;
    target.tvPacketName = null;
    target.tvTime = null;
    target.tvPacketNum = null;
  }
}
