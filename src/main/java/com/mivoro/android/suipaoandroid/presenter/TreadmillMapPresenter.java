/*
 * Feeds a map screen with nearby treadmill points and with the treadmills at a chosen point, and
 * offers a distance test between two coordinates. loadPoints replaces the points field with the
 * server's list and, when that list is non-empty, shows it and stores it in UserManager. getPoints
 * hands out that same field. loadTreadmills passes the view a list whenever a bean is parsed, and
 * isBeyondDistance is pure arithmetic with no request.
 */
package com.mivoro.android.suipaoandroid.presenter;

import static com.mivoro.suipao_core.util.ObjectUtils.isNotEmpty;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.TreadmillBean;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.TreadmillView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class TreadmillMapPresenter extends BasePresenter<TreadmillView> {

    private TreadmillView view;
    /**
     * Starts as an empty list and is replaced as a whole by each loadPoints response. It becomes
     * null if a parsed response has no data.
     */
    private List<PointBean.DataBean> points;
    /**
     * Equatorial radius of the WGS 84 ellipsoid in metres, so the distances below come out in
     * metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;


    public TreadmillMapPresenter(TreadmillView view) {
        this.view = view;
        points = new ArrayList<>();
    }

    /**
     * 加载附近定位点
     */
    public void loadPoints(String lng, String lat) {
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("v1/treadmillPoint/getPoint")
                )
                .cancelByTag(this)
                .param("lng", lng)
                .param("lat", lat)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        PointBean bean = PointBean.objectFromData(data);
                        if (isNotEmpty(bean)) {
                            points = bean.getData();
                            // An empty list still replaces points, but neither the view nor
                            // UserManager is updated, so the map keeps showing the previous
                            // points.
                            if (isNotEmpty(points) && points.size() > 0) {
                                view.showPoints(points);
                                UserManager.getInstance().setPoints(points);
                            }
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build()
                .getAuth();
    }

    public void loadTreadmills(String pointId) {
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("v1/treadmillPoint/getTreadmills")
                )
                .cancelByTag(this)
                .param("pointId", pointId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        TreadmillBean bean = TreadmillBean.objectFromData(data);
                        if (isNotEmpty(bean)) {
                            List<TreadmillBean.DataBean> treadmillBean = bean.getData();
                            // An empty or missing list becomes a new empty list, so the view is
                            // always told to redraw, which clears the treadmills of a previous
                            // point.
                            if (isNotEmpty(treadmillBean) && treadmillBean.size() > 0) {
                                view.showTreadmillData(treadmillBean);
                            } else {
                                view.showTreadmillData(new ArrayList<TreadmillBean.DataBean>());
                            }
                        }
                    }
                })
                .build()
                .getAuth();
    }

    public List<PointBean.DataBean> getPoints() {
        // Returns the field itself, not a copy. It is empty before any load and null after a
        // response without data.
        return points;
    }

    /**
     * 判断两点之间的距离是否超过范围
     */
    public boolean isBeyondDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // 将角度转换为弧度
        final double radiansLatitude1 = toRadians(latitude1);
        // Arguments come longitude first. The haversine formula on a sphere gives the great-circle
        // distance: for example, one degree of longitude along the equator is 6378137 × 0.0174533
        // ≈ 111319 m, well beyond the limit.
        final double radiansLatitude2 = toRadians(latitude2);
        // 纬度之差
        final double deltaLatitude = radiansLatitude1 - radiansLatitude2;
        // 经度之差
        final double deltaLongitude = toRadians(longitude1) - toRadians(longitude2);
        // 计算两点距离的公式
        final double twoPointDistance = 2 * EARTH_RADIUS * asin(
                sqrt(
                        pow(sin(deltaLatitude / 2), 2) + cos(radiansLatitude1) * cos(radiansLatitude2) * pow(sin(deltaLongitude / 2), 2)
                )
        );
        // 距离的四舍五入
        long _twoPointDistance = Math.round(twoPointDistance * 10000);
        // Rounding to four decimals and then long division by 10000 truncates to whole metres. So
        // 1000.6 m gives 1000 and returns false, while 1001.2 m gives 1001 and returns true, which
        // puts the threshold at roughly 1001 m or more.
        return _twoPointDistance / 10000 > 1000;
    }

    private static double toRadians(double angdeg) {
        return angdeg * Math.PI / 180.0;
    }

}
