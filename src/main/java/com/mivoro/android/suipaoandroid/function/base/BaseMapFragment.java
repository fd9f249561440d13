/*
 * Abstract base fragment that shows a Baidu map, attaches a location client and a compass-backed
 * location layer, and ties them to the fragment lifecycle. initData runs setup in a fixed order: a
 * one-time runtime permission request, setUpMap to build the map, client and listener,
 * initLocationOptions to configure the client, then either starting location or asking for the
 * location permissions, and finally onMapInitialized. Fixes flow from the client into
 * MapLocationListener, which redraws the map layer and calls back into onLocationUpdated. onStart
 * and onStop toggle the compass, onResume and onPause drive the map view and client, and
 * onDestroyView releases the map view.
 */
package com.mivoro.android.suipaoandroid.function.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.mivoro.android.suipaoandroid.AppConstants;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseMapFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {
    /**
     * Static, so shared by every instance in the process: after any map fragment has asked for
     * fine location, requestLocationPermission returns early for all later ones.
     */
    private static boolean permissionRequested = false;
    private long lastUpdate;

    /**
     * Called by setUpMap only while mapView is null, so after onDestroyView clears it a later
     * setUpMap asks for a new view.
     */
    public abstract MapView createMapView();

    protected MapView mapView;
    protected BaiduMap baiduMap;
    /**
     * Created in setUpMap; initLocationOptions, startLocation, onResume and onPause dereference
     * it, so initData must have run before them.
     */
    protected LocationClient locationClient;
    private MapLocationListener locationListener;

    /**
     * Called at the end of initData, whether or not locating has started yet.
     */
    public abstract void onMapInitialized();

    /**
     * Called after each location fix, once the map view has been asked to redraw.
     */
    public abstract void onLocationUpdated();

    //初始化数据
    @Override
    public void initData() {
        requestLocationPermission();
        setUpMap();
        // Must follow setUpMap, which creates the baiduMap and locationClient that this
        // configures.
        initLocationOptions();
        LogUtils.log("baidu location client: is started:" + locationClient.isStarted());

        // Without the permissions, locating starts only once the location request is granted,
        // through startLocation; onMapInitialized still runs at once.
        if (!EasyPermissions.hasPermissions(this.getContext(), AppConstants.Permissions.locationPhonePermissions)) {
            EasyPermissions.requestPermissions(this, "打开GPS",
                    AppConstants.RequestCodes.requestLocation, AppConstants.Permissions.locationPhonePermissions);
        } else {
            startLocation();
        }
        onMapInitialized();
    }

    /**
     * This code must match the one passed to requestPermissions in initData.
     */
    @AfterPermissionGranted(AppConstants.RequestCodes.requestLocation)
    public void startLocation() {
        // Begins periodic fixes at the scan span set in initLocationOptions; results arrive in
        // MapLocationListener.onReceiveLocation.
        locationClient.start();
    }

    /**
     * 注册locationListener监听；包含基础的注册监听和配置；
     */
    public void setUpMap() {
        if (mapView == null) mapView = createMapView();
        baiduMap = mapView.getMap();
        // A new client on every call; only this one gets the listener registered below.
        locationClient = new LocationClient(getActivity());
        initMyLocationStyle();
        // The context constructor also builds the compass listener, so heading changes redraw the
        // location marker as well.
        locationListener = new MapLocationListener(baiduMap, getContext());
        locationListener.setOnLocationUpdateListener(new OnLocationUpdateListener() {
            @Override
            public void onLocationUpdated() {
                mapView.refreshDrawableState();
                BaseMapFragment.this.onLocationUpdated();
            }
        });
        locationClient.registerLocationListener(locationListener);

        // 隐藏地图上的logo或缩放控件
        View child = mapView.getChildAt(1);
        // Only the child at index 1 is checked, and it is hidden only when it is an image or zoom
        // control; any other view there stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);    //隐藏比例尺控件
        // 设置百度地图缩放控件是否显示
        mapView.showZoomControls(false);
    }

    /**
     * Logs plain taps by coordinates and POI taps by name, position and id, both at error level.
     */
    private void initOnMapClickListener() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Log.e("initOnMapClickListener",
                        "onMapClick:" + "latitude " + latLng.latitude
                                + "longitude" + latLng.longitude);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                Log.e("initOnMapClickListener",
                        "onMapPoiClick: mapPoi"
                                + mapPoi.getName() + ":"
                                + mapPoi.getPosition() + ":"
                                + mapPoi.getUid());
                return false;
            }
        });
    }

    /**
     * 设置定位图层的显示方式和定位图标；
     */
    public void initMyLocationStyle() {//设置定位模式
        MyLocationConfiguration locationConfig = null;
        // The second argument turns on the heading arrow, drawn with the point_small drawable and
        // rotated by the direction MapLocationListener supplies.
        locationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true,
                BitmapDescriptorFactory.fromResource(R.drawable.point_small));
        baiduMap.setMyLocationConfiguration(locationConfig);
    }

    /**
     * 配置定位的设置；
     */
    private void initLocationOptions() {
        baiduMap.setMyLocationEnabled(true);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系bd09ll
        option.setScanSpan(3000);// 设置发起定位请求的间隔(ms)
        option.setIsNeedAddress(true);// 需要地址信息
        option.setOpenGps(true);// 使用gps
        option.setLocationNotify(true);// GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);// 需要位置语义化结果
        option.setIsNeedLocationPoiList(true);// 需要POI结果
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    public void moveTo(double lat, double lng) {
        MapUtils.moveMapTo(baiduMap, lat, lng);
    }

    /**
     * Redraws the location layer with the listener's latest fix and heading.
     */
    public void updateLocation() {
        locationListener.updateMyLocationData();
    }

    /**
     * 开始罗盘监听
     */
    @Override
    public void onStart() {
        super.onStart();
        // locationListener stays null until setUpMap runs, so the compass starts only once setup
        // has happened.
        if (ObjectUtils.isNotNull(locationListener)) {
            locationListener.startCompass();
        }
    }

    /**
     * 关闭罗盘监听
     */
    @Override
    public void onStop() {
        super.onStop();
        if (ObjectUtils.isNotNull(locationListener)) {
            locationListener.stopCompass();
        }
    }

    /**
     * 恢复地图并在需要时重新启动定位
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
        // Restarts the client stopped in onPause and leaves a running one alone; locationClient
        // must already exist.
        if (!locationClient.isStarted()) {
            locationClient.restart();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
        locationClient.stop();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            // Nulling the field lets setUpMap create a fresh view and makes the lifecycle null
            // checks skip the destroyed one.
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Below API 23 permissions come with installation, so nothing is requested; on 23 and up
        // only the first call in the process goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionRequested) {
                permissionRequested = true;
            } else {
                return;
            }
        } else {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissions.size() != 0) {
            String[] strings = permissions.toArray(new String[permissions.size()]);
            // Uses the fragment's own requestPermissions with request code 0, apart from the
            // EasyPermissions request made in initData.
            requestPermissions(strings, 0);
        }
    }
}
