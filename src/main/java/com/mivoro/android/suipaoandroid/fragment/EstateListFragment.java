/*
 * Lists the points near a given longitude and latitude and hands the tapped point to the rest of
 * the app. newInstance stores the coordinates in the arguments, and initArguments reads them back.
 * lazyLoad attaches an EstateAdapter and, when both coordinates are present, requests the points
 * from the server. Received points replace the list contents and are also stored in UserManager. A
 * tap posts a PointEvent through EventBus and goes back.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.EstateAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.event.PointEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 小区列表页面
 */
public class EstateListFragment extends BaseFragment implements EstateAdapter.PointClickListener {

    @Bind(R.id.rv_estate_list)
    RecyclerView rvEstateList;
    private EstateAdapter adapter;
    private String longitude;
    private String latitude;
    /**
     * This list object is handed to EstateAdapter. loadPoints refills it in place, so the new rows
     * show after notifyDataSetChanged only if the adapter reads this same list.
     */
    private List<PointBean.DataBean> points;

    /**
     * 获取Fragment实例
     *
     * @param longitude longitude
     * @param latitude  latitude
     * @return EstateListFragment
     */
    public static EstateListFragment newInstance(String longitude, String latitude) {
        Bundle args = new Bundle();
        // These keys must match the ones read in initArguments.
        args.putString("longitude", longitude);
        args.putString("latitude", latitude);
        EstateListFragment fragment = new EstateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_estate;
    }

    @Override
    public void initData() {
        // 初始化页面标题
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("小区列表")
                .build();
        points = new ArrayList<>();
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing key leaves the field null, and lazyLoad then reports the failure with a toast.
        longitude = (String) arguments.get("longitude");
        latitude = (String) arguments.get("latitude");
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        adapter = new EstateAdapter(points, activity);
        if (rvEstateList != null) {
            rvEstateList.setAdapter(null);
            rvEstateList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvEstateList.setAdapter(adapter);
        }
        // The listener is set even when rvEstateList is null, because the adapter exists either
        // way.
        adapter.setListener(this);
        // Both coordinates must be non-empty. Otherwise no request is sent and a toast reports the
        // failure.
        if (ObjectUtils.isNotEmpty(longitude) && ObjectUtils.isNotEmpty(latitude)) {
            loadPoints();
        } else {
            ToastUtils.showToast(MyApplication.getInstance(), "经纬度传值失败");
        }
    }

    /**
     * 加载页面数据
     */
    private void loadPoints() {
        // The request is tagged with this fragment through cancelByTag, and lng and lat carry the
        // coordinates from the arguments.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/treadmillPoint/getPoint"))
                .cancelByTag(this)
                .param("lng", longitude)
                .param("lat", latitude)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        PointBean pointBean = PointBean.objectFromData(data);
                        // A null parse result, or a null or empty list, leaves the current rows
                        // untouched, so an empty response does not clear the screen.
                        if (ObjectUtils.isNotNull(pointBean)) {
                            List<PointBean.DataBean> dataBeans = pointBean.getData();
                            if (ObjectUtils.isNotNull(dataBeans) && dataBeans.size() > 0) {
                                // The list is cleared and refilled rather than replaced, so the
                                // adapter's reference to it stays current.
                                points.clear();
                                points.addAll(dataBeans);
                                adapter.notifyDataSetChanged();

                                // The same rows are also kept in UserManager.
                                UserManager.getInstance().setPoints(dataBeans);
                            }
                        }
                    }
                })
                .build()
                .getAuth();
    }

    @Override
    public void onPointClick(PointBean.DataBean point) {
        // Subscribers receive the tapped point, and back then leaves this list.
        EventBus.getDefault().post(new PointEvent(point));
        back();
    }
}
