/*
 * Lists the user's collected live replays and basic videos in two two-column grids, each under a
 * header row that opens the full CollectFragment list. There is no presenter. initData builds the
 * lists and adapters and registers for StartEvent, while lazyLoad and refreshCourse fire the two
 * HTTP requests. Each request's data callback parses a LivePlaybackBean and either refills its
 * list or hides parts of its section. The adapters must exist before any response arrives, because
 * the callbacks write into their lists.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.CoursePlaybackAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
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

/**
 * 收藏的直播回放/视频
 */
public class CollectVideoFragment extends BaseFragment {
    @Bind(R.id.rv_live_playback)
    RecyclerView rvLivePlayback;
    @Bind(R.id.rv_basic_video)
    RecyclerView rvBasicVideo;
    @Bind(R.id.rl_live_playback)
    RelativeLayout rlLivePlayback;
    @Bind(R.id.rl_basic_video)
    RelativeLayout rlBasicVideo;

    /**
     * Takes no arguments; the Bundle set here is empty.
     */
    public static CollectVideoFragment newInstance() {
        Bundle args = new Bundle();
        CollectVideoFragment fragment = new CollectVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because requests are made here directly through HttpRequest, and no line in
        // this class casts presenter.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_video_collect;
    }



    /**
     * Each list backs the adapter built from it in initData. The load callbacks clear and refill
     * the list, then notify that adapter.
     */
    private CoursePlaybackAdapter livePlaybackAdapter;
    private List<LivePlaybackBean.DataBean> livePlaybackList;
    private List<LivePlaybackBean.DataBean> basicVideoList;
    private CoursePlaybackAdapter basicVideoAdapter;

    @Override
    public void initData() {
        super.initData();
        // The isRegistered check avoids a second registration if initData runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        livePlaybackList = new ArrayList<>();
        basicVideoList = new ArrayList<>();
        // Type 110 items are the live replays, which get a click listener in loadData; type 111
        // items are the basic videos, which get no listener in this class.
        livePlaybackAdapter = new CoursePlaybackAdapter(activity,livePlaybackList,110);
        basicVideoAdapter = new CoursePlaybackAdapter(activity,basicVideoList,111);
        rvLivePlayback.setLayoutManager(new GridLayoutManager(activity,2));

        rvLivePlayback.setAdapter(livePlaybackAdapter);

        rvBasicVideo.setLayoutManager(new GridLayoutManager(activity,2));
        rvBasicVideo.setAdapter(basicVideoAdapter);
    }
  @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Both requests start together. The live-playback request opens the progress dialog, and
        // either request's onComplete closes it.
        loadLivePlayback();
        loadBasicVideos();

    }

    @Override
    public void loadData() {
        super.loadData();
        // Only livePlaybackAdapter gets a listener. A tap opens VideoIJKFragment in "playback"
        // mode with the item's id, replay URL, coach id, room name, picture and VIP flag.
        livePlaybackAdapter.setOnItemClickListener(new CoursePlaybackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LivePlaybackBean.DataBean data) {

                startFragment(VideoIJKFragment.newInstance(
                        "playback",
                        data.getId(),
                        data.getReplayUrl(),
                        data.getCoachId(),
                        data.getRoomName(),
                        data.getPicture(),
                        data.getNeedVip()
                ));
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.rl_live_playback, R.id.rl_basic_video})
    public void onViewClicked(View view) {
        // Header row taps open CollectFragment: the live-playback header with status 1 and the
        // basic-video header with status 2. Other ids are ignored.
        switch (view.getId()) {
            case R.id.rl_live_playback:
                startFragment(CollectFragment.newInstance(1));
                break;
            case R.id.rl_basic_video:
                startFragment(CollectFragment.newInstance(2));
                break;
        }
    }

    /**
     * On the main thread, each StartEvent reloads both sections when a network is available.
     * Otherwise it only toasts and leaves the shown items as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent message) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadLivePlayback();
            loadBasicVideos();


        } else {
            showToast("网络连接异常！");
        }
    }

    private void loadLivePlayback() {
        showProgressDialog();
        // cancelByTag(this) ties the request to this fragment as its cancel tag, and type "2" is
        // sent as a parameter to the replay list endpoint.
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/list"))
                .cancelByTag(this)
                .param("type","2")
                .setDataCallback(
                        new DataCallback() {
                            @Override
                            public void onData(String data) {
                                Log.e("CollectVideoFragment", "getPlayback-onSuccess:1111111111111111111111111111111111 "+data );
                                LivePlaybackBean livePlaybackBean = LivePlaybackBean.objectFromData(data);
                                // A response with at least one item shows the header and grid and
                                // replaces the list; for example, three items leave exactly three
                                // rows. A null bean or empty data keeps the header visible but
                                // hides the grid, so the previous rows stay in the list unseen.
                                if (ObjectUtils.isNotEmpty(livePlaybackBean) && ObjectUtils.isNotEmpty(livePlaybackBean.getData()) && livePlaybackBean.getData().size() > 0) {
                                    rlLivePlayback.setVisibility(View.VISIBLE);
                                    rvLivePlayback.setVisibility(View.VISIBLE);
                                    livePlaybackList.clear();
                                    livePlaybackList.addAll(livePlaybackBean.getData());
                                    livePlaybackAdapter.notifyDataSetChanged();

                                }else {
                                    rlLivePlayback.setVisibility(View.VISIBLE);
                                    rvLivePlayback.setVisibility(View.GONE);
                                }
                            }
                        }
                )
                .setErrorCallback(
                        new ErrorCallback() {
                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        }
                )
                .setSuccessCallback(
                        new SuccessCallback() {
                            // The error and success messages are both shown as toasts.
                            @Override
                            public void onSuccess(String msg) {
                                showToast(msg);
                            }
                        }
                )
                .setCompleteCallback(
                        new CompleteCallback() {
                            // Runs once the request ends and closes the dialog opened at the top
                            // of this method.
                            @Override
                            public void onComplete() {
                                dismissProgressDialog();
                            }
                        }
                )
                .build()
                .getAuth();
    }
    /**
     * Uses the application instance as the toast context.
     */
    private void showToast(String string) {
        ToastUtils.showToast(MyApplication.getInstance(), string);
    }
    /**
     * Opens no dialog of its own, yet its onComplete dismisses the one loadLivePlayback opened, so
     * whichever of the two requests finishes first closes it.
     */
    private void loadBasicVideos() {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/list"))
                .cancelByTag(this)
                .param("type","3")
                .setDataCallback(
                        new DataCallback() {
                            @Override
                            public void onData(String data) {
                                Log.e("CollectVideoFragment", "getBasic-onSuccess: 111111111111111111111111111111111"+data );
                                LivePlaybackBean livePlaybackBean = LivePlaybackBean.objectFromData(data);
                                // Parses the response the same way loadLivePlayback does. When the
                                // data is empty, though, the whole section is hidden, header
                                // included, and the previous rows stay in basicVideoList.
                                if (ObjectUtils.isNotEmpty(livePlaybackBean) && ObjectUtils.isNotEmpty(livePlaybackBean.getData()) && livePlaybackBean.getData().size() > 0) {
                                    rlBasicVideo.setVisibility(View.VISIBLE);
                                    rvBasicVideo.setVisibility(View.VISIBLE);
                                    basicVideoList.clear();
                                    basicVideoList.addAll(livePlaybackBean.getData());
                                    basicVideoAdapter.notifyDataSetChanged();

                                }else {
                                    rlBasicVideo.setVisibility(View.GONE);
                                    rvBasicVideo.setVisibility(View.GONE);
                                }
                            }
                        }
                )
                .setErrorCallback(
                        new ErrorCallback() {
                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        }
                )
                .setSuccessCallback(
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String msg) {
                                showToast(msg);
                            }
                        }
                )
                .setCompleteCallback(
                        new CompleteCallback() {
                            @Override
                            public void onComplete() {
                                dismissProgressDialog();
                            }
                        }
                )
                .build()
                .getAuth();
    }
}
