/*
 * Shows one coach's header photo, name, description and videos, loaded from the coachVideoList
 * endpoint for the coach id passed to newInstance. newInstance stores the id in the arguments,
 * initArguments reads it back, and loadCoachVideos sends it as the coachId parameter. initData
 * registers for StartEvent and builds the title bar. lazyLoad starts the first load and attaches
 * the grid adapter, and each StartEvent reloads if a network is available. onDestroyView
 * unregisters from EventBus.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.CoachVideoAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.CoachVideoBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoachVideoFragment extends BaseFragment {
    @Bind(R.id.civ_user_header)
    CircleImageView civUserHeader;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_coach_info)
    TextView tvCoachInfo;
    @Bind(R.id.rv_coach_video)
    RecyclerView rvCoachVideo;

    /**
     * Sent as the coachId parameter on every load, including refreshes.
     */
    private String coachId;

    /**
     * Shared with the adapter, which is given this exact list in lazyLoad.
     */
    private List<CoachVideoBean.DataBean.LiveRecords> liveRecords;
    private CoachVideoAdapter adapter;

    public static CoachVideoFragment newInstance(String coachId) {
        Bundle args = new Bundle();
        args.putString("coachId", coachId);
        CoachVideoFragment fragment = new CoachVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_video_coach;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // getString returns null when the key is missing, so a fragment not built by newInstance
        // has a null coachId.
        coachId = arguments.getString("coachId");
    }

    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("教练视频")
                .build();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The request starts before liveRecords and adapter are created below; its data callback
        // reads those fields, so it relies on them being set by the time the response arrives.
        loadCoachVideos();

        liveRecords = new ArrayList<>();
        adapter = new CoachVideoAdapter(liveRecords, activity);
        // Two columns, so records fill the grid two per row.
        rvCoachVideo.setLayoutManager(new GridLayoutManager(activity, 2));
        rvCoachVideo.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent event) {
        // Unlike lazyLoad, a refresh checks the network first and shows a toast when there is
        // none.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadCoachVideos();
        } else {
            showToast("网络连接异常！");
        }
    }

    private void loadCoachVideos() {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/coach/coachVideoList"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        CoachVideoBean bean = CoachVideoBean.objectFromData(data);
                        // With a null bean or null data, nothing on screen changes.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            CoachVideoBean.DataBean dataBean = bean.getData();
                            // Each field is written only when non-empty, so a missing name or
                            // description keeps whatever the label already shows.
                            if (ObjectUtils.isNotEmpty(dataBean.getHeadPhoto())) {
                                // The head photo URL is used as returned, without ImageUrlHelper,
                                // and is loaded with the application context and defaultdiagram3
                                // as the drawable argument.
                                ImageLoader.loadImage(MyApplication.getInstance(), civUserHeader,
                                        dataBean.getHeadPhoto(), R.drawable.defaultdiagram3);
                            }
                            if (ObjectUtils.isNotEmpty(dataBean.getCoachName())) {
                                tvCoachName.setText(dataBean.getCoachName());
                            }
                            if (ObjectUtils.isNotEmpty(dataBean.getDescription())) {
                                tvCoachInfo.setText(dataBean.getDescription());
                            }
                            // An empty or null record list skips the refill, so records from an
                            // earlier load stay on screen.
                            if (ObjectUtils.isNotEmpty(dataBean.getLiveRecords()) && dataBean.getLiveRecords().size() > 0) {
                                liveRecords.clear();
                                liveRecords.addAll(dataBean.getLiveRecords());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String code) {
                        // The string passed to the success callback is shown to the user as a
                        // toast.
                        showToast(code);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                })
                .build()
                .get();
    }

    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
