/*
 * Shows one list of collected items in a two-column grid, either replays or videos, chosen by the
 * status argument that newInstance stores and initArguments reads back. initData registers for
 * StartEvent and sets the title and videoMode from status. lazyLoad asks CollectPresenter for the
 * collection and builds both adapters. The presenter answers through showPlaybacks or showEmpty,
 * which swap between the grid and the empty layout. refreshCourse reloads on each StartEvent until
 * onDestroyView unregisters.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.CoursePlaybackAdapter;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.presenter.CollectPresenter;
import com.mivoro.android.suipaoandroid.view.LivePlaybackView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏的课程回放/视频
 */
public class CollectFragment extends BaseFragment implements LivePlaybackView {
    @Bind(R.id.rv_collect)
    RecyclerView rvCollect;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    private CoursePlaybackAdapter playbackAdapter;
    /**
     * These lists are handed to the two adapters. showPlaybacks replaces their contents in place
     * and then notifies the matching adapter.
     */
    private ArrayList<LivePlaybackBean.DataBean> playbackList;
    private CoursePlaybackAdapter videoAdapter;

    private boolean videoMode;
    private ArrayList<LivePlaybackBean.DataBean> videoList;
    private int status;




    @Override
    public Object getLayout() {
        return R.layout.fragment_collect;
    }




    public CollectPresenter createCollectPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return createCollectPresenter();
    }

    public static CollectFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status",status);
        CollectFragment fragment = new CollectFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Bundle.getInt returns 0 if "status" was never put, e.g. when the fragment is built
        // without newInstance. 0 matches neither case in initData, so no title bar is built and
        // videoMode stays false.
        status=arguments.getInt("status");
    }




    @Override
    public void initData() {
        super.initData();
       // The isRegistered check lets initData run again on the same instance without EventBus
       // rejecting a second registration.
       if (!EventBus.getDefault().isRegistered(this)){
           EventBus.getDefault().register(this);
       }
        // Status 1 titles the page as collected replays and leaves videoMode false; status 2
        // titles it as collected videos and sets videoMode true.
        switch (status){
            case 1:
                new TitleBarBuilder(this)
                        .showBack(true)
                        .setTitle("收藏的回放")
                        .build();
                videoMode=false;
                break;
            case 2:
                new TitleBarBuilder(this)
                        .showBack(true)
                        .setTitle("收藏的视频")
                        .build();
                videoMode=true;
                break;
        }
    }



    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        ((CollectPresenter) presenter).loadCollection(videoMode);
        // showPlaybacks writes into these lists, so a presenter reply must arrive after this
        // point, not during the loadCollection call above.
        playbackList = new ArrayList<>();
        videoList = new ArrayList<>();
        // The third argument sets the adapter's item type: 111 for playbackList and 110 for
        // videoList.
        playbackAdapter = new CoursePlaybackAdapter(activity,playbackList,111);
        videoAdapter = new CoursePlaybackAdapter(activity,videoList,110);
        // Type-110 rows (collected replays) open the player only through this listener.
        videoAdapter.setOnItemClickListener(new CoursePlaybackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LivePlaybackBean.DataBean data) {
                startFragment(VideoIJKFragment.newInstance("playback", data.getId(), data.getReplayUrl(),
                        data.getCoachId(), data.getRoomName(), data.getPicture(), data.getNeedVip()));
            }
        });
        rvCollect.setLayoutManager(new GridLayoutManager(activity,2));
        // videoMode true (status 2) shows playbackAdapter, and false (status 1) shows
        // videoAdapter, so only the false case shows rows that react to taps. showPlaybacks still
        // fills whichever list its isPlayback flag names, whether that list is shown or not.
        if (videoMode){
            rvCollect.setAdapter(playbackAdapter);

        }else {
            rvCollect.setAdapter(videoAdapter);

        }
    }

    /**
     * This is delivered on the main thread, so it can touch the grid. With no network it only
     * toasts and leaves the current list shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent message) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((CollectPresenter) presenter).loadCollection(videoMode);
        } else {
            showMessage("网络连接异常！");
        }
    }



    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String string) {
        ToastUtils.showToast(MyApplication.getInstance(), string);
    }

    /**
     * isPlayback picks the list to refill. For example, true clears playbackList, adds every
     * dataBeen item and notifies playbackAdapter; the other list and adapter are left as they
     * were.
     */
    @Override
    public void showPlaybacks(List<LivePlaybackBean.DataBean> dataBeen, boolean isPlayback) {
        rvCollect.setVisibility(View.VISIBLE);
        tvBottom.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        if (isPlayback) {
            playbackList.clear();
            playbackList.addAll(dataBeen);
            playbackAdapter.notifyDataSetChanged();
        } else {
            videoList.clear();
            videoList.addAll(dataBeen);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This is the inverse of showPlaybacks: it hides the grid and bottom text and shows rlEmpty,
     * without clearing either list.
     */
    @Override
    public void showEmpty() {
        rvCollect.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
        tvBottom.setVisibility(View.GONE);

    }
}
