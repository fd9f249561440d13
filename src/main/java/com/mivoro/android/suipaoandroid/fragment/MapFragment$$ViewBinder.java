/*
 * Binds a MapFragment's layout views to its fields and wires its click handlers. bind looks up
 * each view by resource id in the given source, casts it to the field's type and stores it on the
 * target. Six of the views also get a debounced click listener, and each of those listeners
 * forwards to the target's single onViewClicked, which branches on the clicked view's id. unbind
 * later clears the stored view fields so the fragment no longer holds the old views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.scrolllayout.SlidingUpPanelLayout;

public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_baidu_map, "field 'mvBaiduMap'");
    target.mvBaiduMap = finder.castView(view, R.id.mv_baidu_map, "field 'mvBaiduMap'");
    view = finder.findRequiredView(source, R.id.iv_center, "field 'ivCenter'");
    target.ivCenter = finder.castView(view, R.id.iv_center, "field 'ivCenter'");
    view = finder.findRequiredView(source, R.id.iv_point_img, "field 'ivPointImg'");
    target.ivPointImg = finder.castView(view, R.id.iv_point_img, "field 'ivPointImg'");
    view = finder.findRequiredView(source, R.id.tv_points_name, "field 'tvPointsName'");
    target.tvPointsName = finder.castView(view, R.id.tv_points_name, "field 'tvPointsName'");
    view = finder.findRequiredView(source, R.id.tv_points_address, "field 'tvPointsAddress'");
    target.tvPointsAddress = finder.castView(view, R.id.tv_points_address, "field 'tvPointsAddress'");
    // This view is both stored and clickable. In the fragment's click switch, tapping the distance
    // text leads to walk navigation.
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // All listeners share one handler, and the view passed in is how onViewClicked tells the
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum'");
    target.tvPointNum = finder.castView(view, R.id.tv_point_num, "field 'tvPointNum'");
    // The panel toggle button is stored so the fragment can swap its image while the panel slides,
    // and it is also routed to the shared click handler.
    view = finder.findRequiredView(source, R.id.iv_btn_put, "field 'ivBtnPut' and method 'onViewClicked'");
    target.ivBtnPut = finder.castView(view, R.id.iv_btn_put, "field 'ivBtnPut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
    view = finder.findRequiredView(source, R.id.rv_points_detail, "field 'rvPointDetail'");
    target.rvPointDetail = finder.castView(view, R.id.rv_points_detail, "field 'rvPointDetail'");
    // The next four ids are only clickable and have no field on the fragment, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_points_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_run, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mvBaiduMap = null;
    target.ivCenter = null;
    target.ivPointImg = null;
    target.tvPointsName = null;
    target.tvPointsAddress = null;
    target.tvDistance = null;
    target.tvPointNum = null;
    target.ivBtnPut = null;
    target.ivBack = null;
    target.slidingLayout = null;
    target.rvPointDetail = null;
  }
}
