/*
 * Shows nearby treadmill points on a Baidu map, lets the user pick one to see its details and
 * treadmills, and can start walk navigation to it. The presenter loads points and treadmills and
 * reports back through showPoints and showTreadmillData. Map drags, the locate button and location
 * updates all trigger point reloads. A point chosen by a marker tap, by a search event over
 * EventBus, or passed in at creation fills the header views, stores its coordinates in pointLat
 * and pointLng, and raises an info window. Tapping the distance text then uses those coordinates
 * to plan a walking route.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.TreadmillView;
import com.mivoro.android.suipaoandroid.activity.StartCostActivity;
import com.mivoro.android.suipaoandroid.activity.WNaviGuideActivity;
import com.mivoro.android.suipaoandroid.adapter.PointDetailAdapter;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.TreadmillBean;
import com.mivoro.android.suipaoandroid.event.PointEvent;
import com.mivoro.android.suipaoandroid.presenter.TreadmillMapPresenter;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.base.BaseMapFragment;
import com.mivoro.android.suipaoandroid.function.base.MapUtils;
import com.mivoro.android.suipaoandroid.widget.RoundedCornerTransform;
import com.mivoro.android.suipaoandroid.widget.scrolllayout.SlidingUpPanelLayout;
import com.mivoro.android.suipaoandroid.widget.scrolllayout.SlidingUpPanelLayout.PanelState;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends BaseMapFragment implements TreadmillView {

    @Bind(R.id.mv_baidu_map)
    MapView mvBaiduMap;
    @Bind(R.id.iv_center)
    ImageView ivCenter;
    @Bind(R.id.iv_point_img)
    ImageView ivPointImg;
    @Bind(R.id.tv_points_name)
    TextView tvPointsName;
    @Bind(R.id.tv_points_address)
    TextView tvPointsAddress;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_point_num)
    TextView tvPointNum;
    @Bind(R.id.iv_btn_put)
    ImageView ivBtnPut;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @Bind(R.id.rv_points_detail)
    RecyclerView rvPointDetail;

    /**
     * latitude and longitude hold the position used for the last point load, not the live
     * position; onLocationUpdated compares new fixes against them.
     */
    private double latitude;//本地纬度
    private double longitude;//本地经度
    /**
     * Destination coordinates for walk navigation, kept as strings. They are set by a marker tap
     * or a search result, and startWalkNavi does nothing while either is empty.
     */
    private String pointLat;
    private String pointLng;
    /**
     * The one highlighted overlay for the selected point. searchResult removes it before adding a
     * new one, and addMarker replaces it.
     */
    private Overlay marker;

    private PointDetailAdapter adapter;
    private BitmapDescriptor markerIcon;//标注图标
    private InfoWindow infoWindow;//信息窗口
    private boolean isFirstLoad;
    /**
     * Time in milliseconds of the last map gesture start or finish, used to throttle reloads in
     * onMapStatusChangeFinish.
     */
    private long lastMapChangeTime;
    /**
     * The last point chosen through searchResult. It is kept so showPoints can add its highlight
     * marker again after clearing the map.
     */
    private PointBean.DataBean selectedPoint;
    private String fromSource;
    private PointBean.DataBean initialPoint;
    /**
     * This list instance is shared with the adapter, so showTreadmillData must change it in place
     * rather than replace it.
     */
    private List<TreadmillBean.DataBean> treadmills;
    //导航相关
    private LatLng startLatLng;
    private LatLng endLatLng;
    //导航参数
    private WalkNaviLaunchParam naviLaunchParam;
    //步行导航帮助类
    private WalkNavigateHelper mNaviHelper;

    @Override
    public BasePresenter createPresenter() {
        return createMapPresenter();
    }

    /**
     * The "from" and "point" keys must match those read back in initArguments. lazyLoad only acts
     * on the point when "from" equals "event".
     */
    public static MapFragment newInstance(String from, PointBean.DataBean point) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putSerializable("point", point);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public TreadmillMapPresenter createMapPresenter() {
        return new TreadmillMapPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_map;
    }

    @Override
    public MapView createMapView() {
        return mvBaiduMap;
    }

    /**
     * A reload happens only when the presenter judges the new fix far enough from the stored
     * position. The stored position changes only on a reload, so small moves add up against the
     * last load point rather than the last fix. parseDouble throws if MapUtils returns a
     * non-numeric string.
     */
    @Override
    public void onLocationUpdated() {
        updateLocation();
        double longitude = Double.parseDouble(MapUtils.getLongitude());
        double latitude = Double.parseDouble(MapUtils.getLatitude());
        if (((TreadmillMapPresenter) presenter).isBeyondDistance(longitude,latitude,this.longitude,this.latitude)){
            this.longitude = longitude;
            this.latitude = latitude;
            ((TreadmillMapPresenter) presenter).loadPoints(MapUtils.getLongitude(), MapUtils.getLatitude());
        }
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        fromSource = bundle.getString("from");
        initialPoint = (PointBean.DataBean) bundle.getSerializable("point");
    }

    @Override
    public void onMapInitialized() {
        // The list and adapter are created here, before any presenter callback, because
        // showTreadmillData clears and fills this same list.
        treadmills = new ArrayList<>();
        mNaviHelper = WalkNavigateHelper.getInstance();
        latitude = Double.parseDouble(MapUtils.getLatitude());
        longitude = Double.parseDouble(MapUtils.getLongitude());
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.pointtreadmill);
        adapter = new PointDetailAdapter(treadmills, activity);
        rvPointDetail.setLayoutManager(new LinearLayoutManager(activity));
        rvPointDetail.setAdapter(adapter);

        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(PanelState.COLLAPSED);
            }
        });

        // The guard avoids registering twice if the map is set up again. onDestroyView does the
        // matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The panel is hidden at the start; showInfoWindow and searchResult later collapse it into
        // view once a point is selected.
        slidingLayout.setAnchorPoint(0.5f);
        slidingLayout.setPanelState(PanelState.ANCHORED);
        slidingLayout.setPanelState(PanelState.HIDDEN);

        initMapStatusListener();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        ((TreadmillMapPresenter) presenter).loadPoints(MapUtils.getLongitude(), MapUtils.getLatitude());
        // A point passed in with source "event" is shown the same way as a search result, after
        // the initial point load has been requested.
        if (ObjectUtils.isNotEmpty(fromSource) && fromSource.equals("event")
                && ObjectUtils.isNotEmpty(initialPoint)){
            searchResult(new PointEvent(initialPoint));
        }
    }

    private void initMapStatusListener() {
        BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                lastMapChangeTime = lastMapChangeTime;
                lastMapChangeTime = System.currentTimeMillis();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                // A finish within 500 ms of the last start or finish is treated as part of the
                // same gesture. Example: a drag starts at 1000 ms and finishes at 1600 ms, a gap
                // of 600 ms, so points load around the new centre. A finish at 1300 ms, a gap of
                // 300 ms, only refreshes the timestamp.
                if (System.currentTimeMillis() - lastMapChangeTime > 500) {
                    ((TreadmillMapPresenter) presenter).loadPoints(String.valueOf(arg0.target.longitude), String.valueOf(arg0.target.latitude));
                    lastMapChangeTime = System.currentTimeMillis();
                } else {
                    lastMapChangeTime = System.currentTimeMillis();
                }
            }
        };
        baiduMap.setOnMapStatusChangeListener(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The toggle icon flips at 30% of the slide. At the 0.5 anchor it shows the first image;
        // when collapsed near 0 it shows the second.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                if (v > 0.3f) {
                    ivBtnPut.setImageResource(R.drawable.pullupandpulldown);
                } else {
                    ivBtnPut.setImageResource(R.drawable.pullupandpulldown1);
                }
            }

            @Override
            public void onPanelStateChanged(View view, PanelState panelState, PanelState panelState1) {

            }
        });
        //地图监听事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // A map tap always closes the info window, but the panel is hidden only from the
                // collapsed state.
                baiduMap.hideInfoWindow();
                if (slidingLayout.getPanelState() == PanelState.COLLAPSED) {
                    slidingLayout.setPanelState(PanelState.HIDDEN);
                } else if (slidingLayout.getPanelState() == PanelState.EXPANDED) {

                } else if (slidingLayout.getPanelState() == PanelState.ANCHORED) {

                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });


        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(Marker marker) {
                // Only markers created by showPoints or addMarker carry a "point" bundle, so a
                // marker without extra info is ignored.
                Bundle extraInfo = marker.getExtraInfo();
                if (!ObjectUtils.isEmpty(extraInfo)) {
                    PointBean.DataBean point = (PointBean.DataBean) extraInfo.getSerializable("point");
                    ((TreadmillMapPresenter) presenter).loadTreadmills(point.getId());
                    tvPointsName.setText(point.getPointName());
                    tvPointsAddress.setText(point.getPointAddr());
                    pointLat = point.getPointLat();
                    pointLng = point.getPointLng();
                    // Wraps the distance in a prefix and a metres suffix; for example, a distance
                    // of 120 becomes 距120米.
                    tvDistance.setText("距" + point.getDistance() + "米");
                    // The "free/total" count, e.g. "3/5", is only written when both values exist.
                    // Otherwise the count text is cleared.
                    if (ObjectUtils.isNotEmpty(point.getUseableTreadmill())
                            && ObjectUtils.isNotEmpty(point.getTreadmillNum())){
                        tvPointNum.setText(point.getUseableTreadmill() + "/"
                                + point.getTreadmillNum());
                    } else {
                        tvPointNum.setText("");
                    }
                    if (ObjectUtils.isNotEmpty(point.getPointImg())){
                        Glide.with(activity)
                                .load(ImageUrlHelper.getImageUrl(point.getPointImg()))
                                .bitmapTransform(new RoundedCornerTransform(activity, 20.0f))
                                .placeholder(R.drawable.defaultdiagram1)
                                .into(ivPointImg);
                    }
                    if (!ObjectUtils.isEmpty(point)) {
                        showInfoWindow(point);
                    }
                }
                // Returning true marks the tap as handled, whether or not the marker carried a
                // point.
                return true;
            }
        });
    }

    @OnClick({R.id.iv_points_list, R.id.iv_search, R.id.iv_location, R.id.tv_to_run, R.id.tv_distance, R.id.iv_btn_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startFragment(SearchFragment.newInstance());
                break;
            case R.id.iv_location:
                // Recentres on the current fix and reloads points there, without waiting for the
                // map-change throttle.
                moveTo(Double.valueOf(MapUtils.getLatitude()), Double.valueOf(MapUtils.getLongitude()));
                ((TreadmillMapPresenter) presenter).loadPoints(MapUtils.getLongitude(), MapUtils.getLatitude());
                break;
            case R.id.iv_points_list:
                startFragment(EstateListFragment.newInstance(MapUtils.getLongitude(), MapUtils.getLatitude()));
                break;
            case R.id.tv_to_run:
                startActivity(new Intent(activity, StartCostActivity.class));
                break;
            case R.id.tv_distance:
                startWalkNavi();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it updates views and map overlays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchResult(PointEvent pointEvent) {
        Log.e("MapFragment", "searchResult: 000000000000000000000");
        // Only one search highlight exists at a time, so the previous one is removed before the
        // new point is drawn.
        if (ObjectUtils.isNotEmpty(marker)) {
            marker.remove();
        }
        selectedPoint = pointEvent.getPoint();
        if (ObjectUtils.isNotEmpty(selectedPoint)) {
            addMarker(selectedPoint);
            showInfoWindow(selectedPoint);
            moveTo(Double.valueOf(selectedPoint.getPointLat()), Double.valueOf(selectedPoint.getPointLng()));
            pointLat = selectedPoint.getPointLat();
            pointLng = selectedPoint.getPointLng();
            slidingLayout.setPanelState(PanelState.COLLAPSED);
            // Unlike the marker-tap path, the free/total count is written here without checking
            // that both values exist.
            tvPointNum.setText(selectedPoint.getUseableTreadmill() + "/" + selectedPoint.getTreadmillNum());
            ((TreadmillMapPresenter) presenter).loadTreadmills(selectedPoint.getId());

            tvPointsName.setText(selectedPoint.getPointName());
            tvPointsAddress.setText(selectedPoint.getPointAddr());
            tvDistance.setText("距" + selectedPoint.getDistance() + "米");
            if (ObjectUtils.isNotNull(selectedPoint.getPointImg())){
                Glide.with(activity)
                        .load(ImageUrlHelper.getImageUrl(selectedPoint.getPointImg()))
                        .bitmapTransform(new RoundedCornerTransform(activity, 20.0f))
                        .placeholder(R.drawable.defaultdiagram1)
                        .into(ivPointImg);
            }
        }
    }

    @Override
    public void showPoints(List<PointBean.DataBean> points) {
        // clear removes every overlay, including the highlight marker and the shown info window,
        // so both are restored after the loop.
        baiduMap.clear();
        boolean needAddMarker = false;
        for (int i = 0; i < points.size(); i++) {
            PointBean.DataBean point = points.get(i);
            LatLng latLng = new LatLng(Double.valueOf(points.get(i).getPointLat()), Double.valueOf(points.get(i).getPointLng()));
            MarkerOptions overlayOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(markerIcon)
                    .title(points.get(i).getPointName());
            Marker m = (Marker) baiduMap.addOverlay(overlayOptions);
            Bundle bundle = new Bundle();
            bundle.putSerializable("point", point);
            m.setExtraInfo(bundle);
            // Matching is by id, so a selected point keeps its highlight across reloads as long as
            // the presenter returns it again.
            if (ObjectUtils.isNotEmpty(selectedPoint) && selectedPoint.getId().equals(point.getId())){
                needAddMarker = true;
            }
        }
        if (needAddMarker){
            // This makes marker point to the new overlay, so the next searchResult removes the
            // live highlight rather than one that has already been cleared.
            addMarker(selectedPoint);
        }
        // infoWindow stays set until the user taps the window, so it survives reloads.
        if (ObjectUtils.isNotEmpty(infoWindow)){
            baiduMap.showInfoWindow(infoWindow);
        }
    }

    @Override
    public void showTreadmillData(List<TreadmillBean.DataBean> data) {
        // The list is refilled in place because the adapter holds this exact instance.
        treadmills.clear();
        treadmills.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Adds the point's marker and records it in marker. The bundle lets a tap on this overlay be
     * handled like any other point marker.
     */
    public void addMarker(PointBean.DataBean point) {
        LatLng latLng = new LatLng(Double.valueOf(point.getPointLat()), Double.valueOf(point.getPointLng()));
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(markerIcon)
                .title(point.getPointName());
        marker = baiduMap.addOverlay(overlayOptions);
        Bundle bundle = new Bundle();
        bundle.putSerializable("point", point);
        marker.setExtraInfo(bundle);
    }

    /**
     * Builds the window from a vertical layout of a label plus a pointer image and turns that
     * layout into a bitmap. The window therefore shows a snapshot and not live views. The panel is
     * collapsed so the point's details appear together with the window.
     */
    public void showInfoWindow(PointBean.DataBean point) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 动态设置TextView里的内容
        TextView textView = new TextView(getContext());
        textView.setPadding(20, 10, 20, 20);
        textView.setGravity(Gravity.LEFT);
        textView.setBackgroundResource(R.drawable.shape_rect_1);
        textView.setTextColor(Color.WHITE);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(point.getPointName());
        stringBuffer.append("  >");
        textView.setText(stringBuffer.toString());
        linearLayout.addView(textView);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.shape_trigon_1);
        linearLayout.addView(imageView);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
        //根据经纬度显示出浮层
        LatLng latLng = new LatLng(Double.valueOf(point.getPointLat()), Double.valueOf(point.getPointLng()));
        InfoWindow.OnInfoWindowClickListener clickListener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                //隐藏弹窗
                baiduMap.hideInfoWindow();
                // Clearing the field stops showPoints from showing the window again after later
                // reloads.
                infoWindow = null;
            }
        };
        slidingLayout.setPanelState(PanelState.COLLAPSED);
        // The window is placed at the point's coordinates with a vertical offset of minus 50 dp,
        // converted to pixels for this screen.
        infoWindow = new InfoWindow(bitmapDescriptor, latLng, -DensityUtil.dp2px(activity, 50.0F), clickListener);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 启动步行导航
     */
    private void startBikeNavi() {
        Log.e("-----View",  "-----ViewstartBikeNavi");
        // Route planning starts only from the engine-init success callback, so naviLaunchParam
        // must already be set when this runs; startWalkNavi sets it first.
        try {
            //初始化模块导航引擎
            mNaviHelper.initNaviEngine(activity, new IWEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    Log.e("-----View",  "-----ViewengineInitSuccess");
                    //初始化成功后发起算路
                    startRoutePlan();
                }

                @Override
                public void engineInitFail() {
                    Log.e("-----View",  "-----ViewengineInitFail");
                }
            });
        }catch (Exception e){
            Log.e("Exception",  "-----ViewstartBikeNavi");
            e.printStackTrace();
        }

    }

    /**
     * 开始路线规划
     */
    private void startRoutePlan(){
        // Reads naviLaunchParam as set by the most recent startWalkNavi. The guide activity opens
        // only when planning succeeds; a failure is only logged.
        mNaviHelper.routePlanWithParams(naviLaunchParam, new IWRoutePlanListener() {
            @Override
            public void onRoutePlanStart() {
                Log.e("-----View",  "-----ViewonRoutePlanStart");
                showMessage("开始算路，请稍后...");
            }

            @Override
            public void onRoutePlanSuccess() {
                Log.e("-----View",  "-----ViewonRoutePlanSuccess");
                Intent intent = new Intent();
                //跳转至导航界面
                intent.setClass(activity, WNaviGuideActivity.class);
                startActivity(intent);
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError walkRoutePlanError) {
                Log.e("-----View",  "-----ViewonRoutePlanFail");
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(),msg);
    }


    /**
     * With GPS on, the route runs from the current fix to the selected point. Nothing happens if
     * no point has been selected yet. With GPS off, a dialog that cannot be dismissed offers the
     * location settings screen.
     */
    private void startWalkNavi() {

        if (isGpsEnabled()){
            if (ObjectUtils.isNotEmpty(pointLat) && ObjectUtils.isNotEmpty(pointLng)){
                startLatLng = new LatLng(Double.parseDouble(MapUtils.getLatitude()),Double.parseDouble(MapUtils.getLongitude()));
                endLatLng = new LatLng(Double.parseDouble(pointLat),Double.parseDouble(pointLng));
                //初始化导航起终点
                naviLaunchParam = new WalkNaviLaunchParam().stPt(startLatLng).endPt(endLatLng);
                startBikeNavi();
            }
        }else {
            new AlertDialog.Builder(activity)
                    .setTitle("GPS")//这里是表头的内容
                    .setMessage("步行导航需要GPS权限")//这里是中间显示的具体信息
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showMessage("取消打开步行导航");
                                }
                            })
                    .setPositiveButton("前往打开",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent gpsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // The result comes back to onActivityResult under
                                    // gpsRequestCode, which retries navigation.
                                    startActivityForResult(gpsIntent,gpsRequestCode);
                                }
                            }).setCancelable(false).show();

        }
    }

    /**
     * Request code used only to recognise the return from the location settings screen.
     */
    private int gpsRequestCode = 10;

    private boolean isGpsEnabled(){
        LocationManager lm = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks again on return from settings. If GPS is still off, the dialog shows again.
        if (requestCode == gpsRequestCode){
            startWalkNavi();
        }
    }
}
