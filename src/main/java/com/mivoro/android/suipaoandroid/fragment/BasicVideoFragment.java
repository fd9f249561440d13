/*
 * Shows every basic video of one category in a two-column grid, and shows an empty-state layout in
 * place of the grid when nothing comes back. newInstance stores the title and category id,
 * initArguments reads them back, and initView sets the title bar, registers on EventBus and
 * attaches BasicVideoAdapter to an empty list. lazyLoad and each StartEvent call loadVideos, which
 * sends typeId to the server and refills that list in place. Every response callback sets all
 * three views together, either grid and footer visible with the empty layout hidden, or the
 * reverse.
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
import com.mivoro.android.suipaoandroid.adapter.BasicVideoAdapter;
import com.mivoro.android.suipaoandroid.baen.CoachVideoBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicVideoFragment extends BaseLazyFragment{
    @Bind(R.id.rv_basic_video)
    RecyclerView rvBasicVideo;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;

    /**
     * Read from the arguments and shown as the title bar text.
     */
    private String title;
    /**
     * The category id that is sent as the typeId request parameter; it is null if none was given
     * in the arguments.
     */
    private String typeId;
    /**
     * The single list shared with the adapter, which is cleared and refilled but never reassigned.
     */
    private List<CoachVideoBean.DataBean.BasicsVideosBean> videos;
    private BasicVideoAdapter adapter;

    /**
     * The keys "title" and "typeId" must match those read in initArguments.
     */
    public static BasicVideoFragment newInstance(String title,String typeId) {
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("typeId",typeId);
        BasicVideoFragment fragment = new BasicVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        // This layout must contain rv_basic_video, rl_empty and tv_bottom, which the ViewBinder
        // requires.
        return R.layout.fragment_video_basic;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests are made directly in loadVideos.
        return null;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // getString returns null for a missing key, so a fragment created without newInstance ends
        // up with a null title and typeId.
        title = bundle.getString("title");
        typeId = bundle.getString("typeId");
    }

    @Override
    public void initView() {
        super.initView();
        // The title comes from initArguments, so the arguments are read before this runs.
        new TitleBarBuilder(this).showBack(true).setTitle(title).build();
        // Registration is guarded because EventBus throws on registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        videos = new ArrayList<>();
        adapter = new BasicVideoAdapter(videos, activity);
        // Two columns, so for example 5 videos fill three rows with the last row half full.
        rvBasicVideo.setLayoutManager(new GridLayoutManager(activity, 2));
        rvBasicVideo.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first fetch happens here, after initView has created videos and adapter.
        loadVideos();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView means no StartEvent reaches refreshCourse once
        // the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * 刷新课程响应函数
     * @param util
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent util){
        // With no network, only a toast is shown and the current grid or empty state stays.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast("网络连接异常！");
        }else {
            loadVideos();
        }
    }

    /**
     * 按类型加载基础视频信息
     */
    private void loadVideos(){
        showProgressDialog();
        // The fetch is filtered by category through typeId, unlike the full list in
        // BasicCourseFragment.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/videoListByType"))
                .cancelByTag(this)
                .param("typeId",typeId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String result) {
                        // There are three outcomes: a non-empty video list shows the grid, an
                        // empty list shows the empty state, and a null bean or null data also
                        // shows the empty state.
                        CoachVideoBean videoBean = CoachVideoBean.objectFromData(result);
                        if (ObjectUtils.isNotEmpty(videoBean)&&ObjectUtils.isNotEmpty(videoBean.getData())) {
                            CoachVideoBean.DataBean data = videoBean.getData();
                            if (ObjectUtils.isNotEmpty(data.getBasicsVideos())&&data.getBasicsVideos().size()>0) {
                                rlEmpty.setVisibility(View.GONE);
                                rvBasicVideo.setVisibility(View.VISIBLE);
                                tvBottom.setVisibility(View.VISIBLE);
                                // The refill happens in place, so 4 old videos followed by 2 new
                                // ones leaves 2 cells.
                                videos.clear();
                                videos.addAll(data.getBasicsVideos());
                                adapter.notifyDataSetChanged();
                            } else {
                                // The list is left unchanged here; the old videos stay in it, but
                                // the grid is hidden.
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvBasicVideo.setVisibility(View.GONE);
                                tvBottom.setVisibility(View.GONE);
                            }
                        }else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvBasicVideo.setVisibility(View.GONE);
                            tvBottom.setVisibility(View.GONE);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String result) {
                        // On error the empty state is shown, and the result text is shown as a
                        // toast.
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvBasicVideo.setVisibility(View.GONE);
                        tvBottom.setVisibility(View.GONE);
                        showToast(result);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // On this callback the view also switches to the empty state and the
                        // result text is shown as a toast.
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvBasicVideo.setVisibility(View.GONE);
                        tvBottom.setVisibility(View.GONE);
                        showToast(result);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Runs once the request ends and balances showProgressDialog.
                        dismissProgressDialog();
                    }
                })
                .build()
                .getAuth();
    }
    /**
     * 吐丝提示
     * @param str
     */
    private void showToast(String str){
        // The toast uses the application instance, so it does not depend on the fragment's
        // activity.
        ToastUtils.showToast(MyApplication.getInstance(),str);
    }
}
