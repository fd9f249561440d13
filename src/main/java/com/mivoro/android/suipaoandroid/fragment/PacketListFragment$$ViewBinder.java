/*
 * Binds PacketListFragment's RecyclerView, empty-state view and pull-to-refresh layout by id into
 * its fields, and unbind nulls the same three fields. findRequiredView throws if any of these ids
 * is missing from the layout.
 */
package com.mivoro.android.suipaoandroid.fragment;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class PacketListFragment$$ViewBinder<T extends PacketListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvPacketList = finder.castView(finder.findRequiredView(source, R.id.rv_packet_list, "field 'rvPacketList'"), R.id.rv_packet_list, "field 'rvPacketList'");
    target.basicEmptyView = finder.castView(finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'"), R.id.basic_empty_view, "field 'basicEmptyView'");
    target.ptrlRefresh = finder.castView(finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'"), R.id.ptrl_refresh, "field 'ptrlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvPacketList = null;
    target.basicEmptyView = null;
    target.ptrlRefresh = null;
  }
}
