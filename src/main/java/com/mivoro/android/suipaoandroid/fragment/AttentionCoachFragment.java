/*
 * Lists coach rooms fetched from the coachRoomList endpoint in a RecyclerView, or shows an empty
 * view instead. initData registers for StartEvent and attaches an adapter to videoList. lazyLoad
 * and each StartEvent call loadCoachRooms, whose callbacks either refill that same list in place
 * or switch to the empty view. The progress dialog shown at the start of a request is dismissed in
 * the complete callback, and onDestroyView unregisters from EventBus so events stop reaching a
 * fragment without views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.PlaybackOutAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PlaybackVideoBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionCoachFragment extends BaseFragment {
    @Bind(R.id.rv_attention_coach)
    RecyclerView rvAttentionCoach;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private PlaybackOutAdapter adapter;
    /**
     * Owned by the fragment and shared with the adapter; it is only changed with clear and addAll,
     * so the adapter keeps seeing the same list object.
     */
    private List<PlaybackVideoBean.DataBean> videoList;

    public static AttentionCoachFragment newInstance() {
        Bundle args = new Bundle();
        AttentionCoachFragment fragment = new AttentionCoachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_coach_attention;
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus refuses a second registration of the same subscriber, so the check lets
        // initData run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        videoList = new ArrayList<>();
        adapter = new PlaybackOutAdapter(videoList, activity);
        rvAttentionCoach.setLayoutManager(new LinearLayoutManager(activity));
        rvAttentionCoach.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Without a network the first load is skipped silently, unlike refreshCourse, which shows
        // a toast.
        if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            loadCoachRooms();
        }
    }

    /**
     * Runs on the main thread because loadCoachRooms shows a dialog and its callbacks change view
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent event) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadCoachRooms();
        } else {
            showToast("网络连接异常！");
        }
    }

    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, where the view ends, keeps StartEvent from reloading into a fragment
        // that has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * 加载教练房间列表
     */
    private void loadCoachRooms() {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/coachRoomList"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        Log.e("AttentionCoachFragment", "onSuccess: " + data);
                        PlaybackVideoBean coachRoomsBean = PlaybackVideoBean.objectFromData(data);
                        // The list is replaced only for a parsed bean with at least one room; a
                        // null bean, null data or an empty list all fall to the empty view.
                        if (ObjectUtils.isNotEmpty(coachRoomsBean) && ObjectUtils.isNotEmpty(coachRoomsBean.getData()) && coachRoomsBean.getData().size() > 0) {
                            rvAttentionCoach.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                            // Clearing before addAll makes each response replace the previous
                            // rooms instead of adding to them.
                            videoList.clear();
                            videoList.addAll(coachRoomsBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            rvAttentionCoach.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // This callback also leaves the list hidden, shows the empty view and logs
                        // the message it receives.
                        rvAttentionCoach.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                        Log.e("AttentionCoachFragment", "onError: " + msg);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        rvAttentionCoach.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                        Log.e("AttentionCoachFragment", "failed: " + msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // This is the only place the dialog from loadCoachRooms is dismissed.
                        dismissProgressDialog();
                    }
                })
                .build().getAuth();
    }
}
