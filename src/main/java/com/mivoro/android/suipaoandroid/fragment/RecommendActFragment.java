/*
 * Shows a list of recommended activities fetched in one server request and opens the tapped one in
 * a web fragment. initData sets the title, creates actList, turns both pull gestures off and
 * subscribes to the EventBus. lazyLoad attaches a fresh adapter over actList and calls loadActs.
 * loadData dereferences that adapter to install the click handler, so it depends on lazyLoad
 * having run first. loadActs refills actList and switches basicEmptyView between content and
 * empty. A PauseEvent reloads the list until onDestroyView unsubscribes.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.RecomActAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.ActOrStatrageBean;
import com.mivoro.android.suipaoandroid.event.PauseEvent;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetStatusBarFragment;
import com.mivoro.android.suipaoandroid.function.web.ActWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendActFragment extends NetStatusBarFragment {


    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.rv_act_list)
    RecyclerView rvActList;
    /**
     * loadActs clears and refills this same list in place rather than replacing it, then notifies
     * the adapter it was handed to.
     */
    private List<ActOrStatrageBean.DataBean> actList;
    private RecomActAdapter adapter;

    /**
     * 分页大小
     */
    private static final int pageSize = 10;
    /**
     * 当前页码数
     */
    private int pageIndex = 0;

    /**
     * Arguments are an empty Bundle; the fragment reads no parameters.
     */
    public static RecommendActFragment newInstance() {
        Bundle bundle = new Bundle();
        RecommendActFragment fragment = new RecommendActFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_act_recommend;
    }

    @Override
    public void initData() {
        activity.getBaseContext().getResources().getColorStateList(R.color.new_text_red);
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.showBack(true).setTitle("推荐活动").build();

        actList = new ArrayList<>();

        // With both gestures off, the list changes only through loadActs, from lazyLoad or a
        // PauseEvent.
        ptrlRefresh.setCanLoadMore(false);
        ptrlRefresh.setCanRefresh(false);

        // The isRegistered check keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unsubscribed, a PauseEvent no longer starts a load whose callbacks would touch the
        // views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The adapter is rebuilt on each lazyLoad, but always over the same actList.
        adapter = new RecomActAdapter(actList, activity);
        // When the list view is not bound, list setup is skipped but the request is still sent.
        if (rvActList != null) {
        rvActList.setAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvActList.setLayoutManager(layoutManager);
        rvActList.setAdapter(adapter);
        }
        loadActs();
    }

    /**
     * MAIN mode delivers on the UI thread, so loadActs can show the dialog whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAct(PauseEvent event) {
        loadActs();
    }

    @Override
    public void loadData() {
        super.loadData();
        adapter.setOnItemClickListener(new RecomActAdapter.OnActClickListener() {
            @Override
            public void onItemClick(ActOrStatrageBean.DataBean hotActivityBean) {
                // The page opens only when both title and id are non-null; otherwise a toast says
                // there is no activity ID. The status and the literal "other" are passed through
                // unchanged.
                if (ObjectUtils.isNotNull(hotActivityBean.getTitle())
                        && ObjectUtils.isNotNull(hotActivityBean.getId())) {
                    startFragment(ActWebFragment.newInstance(hotActivityBean.getTitle(),
                            hotActivityBean.getId(),hotActivityBean.getStatus(),"other"));
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), "暂无活动ID");
                }
            }
        });
    }

    private void loadActs() {
        pageIndex = 0;
        // The dialog is dismissed on every outcome below: all three onData branches, onError and
        // onSuccess.
        showProgressDialog();
        // getAppMessageUrl gets "1" here and "3" in RecommendStrategyFragment; the rest of the
        // request is built the same way. The request is tagged with this fragment for cancelByTag.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAppMessageUrl("1"))
                .cancelByTag(RecommendActFragment.this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        ActOrStatrageBean actOrStatrageBean = ActOrStatrageBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(actOrStatrageBean)) {
                            List<ActOrStatrageBean.DataBean> list = actOrStatrageBean.getData();

                            // Only a non-null, non-empty list replaces the items and shows
                            // content. A null bean, a null list or a list of size 0 shows the
                            // empty state and leaves any earlier items in actList.
                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {
                                actList.clear();
                                actList.addAll(list);
                                adapter.notifyDataSetChanged();
                                dismissProgressDialog();
                               basicEmptyView.showContent();
                            } else {
                                basicEmptyView.showEmpty();
                                dismissProgressDialog();
                            }
                        } else {
                            basicEmptyView.showEmpty();
                            dismissProgressDialog();
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            // A failed request also ends in the empty state, keeping any earlier items.
            @Override
            public void onError(String errData) {
                basicEmptyView.showEmpty();
                dismissProgressDialog();
            }
        }).setSuccessCallback(new SuccessCallback() {
            // This callback also ends in the empty state; content appears only from onData with a
            // non-empty list.
            @Override
            public void onSuccess(String data) {
              basicEmptyView.showEmpty();
              dismissProgressDialog();
            }
        }).build().requestWithAuth();
    }
}
