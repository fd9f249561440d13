/*
 * Stand-in for the Baidu Map SDK's BaiduMap (not served by Maven Central; the real map has native
 * code and needs an API key). It keeps what it is given - overlays, the info window, the camera
 * (centre and zoom) and the device location layer - and has its MapView show them plainly.
 * A camera change, from setMapStatus or from a drag on the MapView, is reported to the
 * OnMapStatusChangeListener as start, change and finish; taps are reported as the real map does:
 * on the info window, on a marker, or on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_CHANGE = 3;

    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    MyLocationConfiguration locationConfiguration;
    boolean myLocationEnabled;
    MyLocationData locationData;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        mapView.update();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.update();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        mapView.update();
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        LatLng target = status.target != null ? status.target : mapStatus.target;
        float zoom = Float.isNaN(status.zoom) ? mapStatus.zoom : status.zoom;
        changeStarted(REASON_DEVELOPER_CHANGE);
        mapStatus = new MapStatus(target, zoom);
        changed();
        changeFinished();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.update();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mapView.update();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
        mapView.update();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        mapView.update();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        mapView.update();
    }

    /** A drag on the MapView: moves the centre to the given point. */
    void dragTo(LatLng target, boolean first) {
        if (first) {
            changeStarted(REASON_GESTURE);
        }
        mapStatus = new MapStatus(target, mapStatus.zoom);
        changed();
    }

    void changeStarted(int reason) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(mapStatus);
            statusChangeListener.onMapStatusChangeStart(mapStatus, reason);
        }
    }

    private void changed() {
        mapView.update();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(mapStatus);
        }
    }

    void changeFinished() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    void infoWindowTapped() {
        if (infoWindow != null && infoWindow.listener != null) {
            infoWindow.listener.onInfoWindowClick();
        }
    }

    void markerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    void mapTapped(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
