/*
 * Lists recommended strategies from one server request and opens the tapped one in a web fragment.
 * initData sets the title, creates strategyList and turns off refresh and load-more. lazyLoad
 * attaches a fresh adapter over that list and calls loadStrategies. loadData dereferences the
 * adapter to set the click handler, so it needs lazyLoad first. loadStrategies refills
 * strategyList and toggles basicEmptyView between content and empty. There is no EventBus
 * subscription, so the list loads only from lazyLoad.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.RecomStrategyAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.ActOrStatrageBean;
import com.mivoro.android.suipaoandroid.function.web.NomalWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyFragment extends BaseFragment {
    @Bind(R.id.rv_strategy_list)
    RecyclerView rvStrategyList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    private RecomStrategyAdapter adapter;
    /**
     * Refilled in place by loadStrategies (clear, then addAll), so it stays the same object the
     * adapter was built with.
     */
    private List<ActOrStatrageBean.DataBean> strategyList;

    /**
     * 分页大小
     */
    private static final int pageSize = 10;
    /**
     * 当前页码数
     */
    private int pageIndex = 0;

    /**
     * Builds the fragment with an empty argument Bundle; it shows nothing by itself.
     */
    public static RecommendStrategyFragment showLoading() {
        Bundle bundle = new Bundle();
        RecommendStrategyFragment fragment = new RecommendStrategyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_strategy_recommend;
    }

    @Override
    public void initData() {
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.showBack(true).setTitle("推荐攻略").build();
        strategyList = new ArrayList<>();

        // With both gestures off, the user cannot trigger a reload from the list.
        ptrlRefresh.setCanRefresh(false);
        ptrlRefresh.setCanLoadMore(false);
    }


    @Override
    public void lazyLoad() {
        adapter = new RecomStrategyAdapter(strategyList, activity);
        // Without a bound list view, setup is skipped but the request still goes out.
        if (rvStrategyList != null) {
        rvStrategyList.setAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvStrategyList.setLayoutManager(layoutManager);
        rvStrategyList.setAdapter(adapter);
        }
        loadStrategies();
    }

    @Override
    public void loadData() {
        super.loadData();
        adapter.setOnItemClickListener(new RecomStrategyAdapter.OnStrategyClickListener() {
            @Override
            public void onItemClick(ActOrStatrageBean.DataBean hotStrategyBean) {
                // Taps with a null title or id are ignored with no message, unlike the activity
                // list, which shows a toast.
                if (ObjectUtils.isNotNull(hotStrategyBean.getTitle()) &&
                        ObjectUtils.isNotNull(hotStrategyBean.getId())) {
                    startFragment(NomalWebFragment.newInstance(hotStrategyBean.getTitle(), hotStrategyBean.getId(),"other"));

                }
            }
        });
    }

    private void loadStrategies() {
        pageIndex = 0;
        // Every outcome below dismisses this dialog, whether data, error or success callback.
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAppMessageUrl("3"))
                .cancelByTag(RecommendStrategyFragment.this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        ActOrStatrageBean bean = ActOrStatrageBean.objectFromData(data);

                        if (ObjectUtils.isNotNull(bean)) {
                            List<ActOrStatrageBean.DataBean> list = bean.getData();

                            // For example, a response whose data is an empty list shows the empty
                            // view and keeps the old entries in strategyList; only one or more
                            // entries replace them.
                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {
                                strategyList.clear();
                                strategyList.addAll(list);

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
            @Override
            public void onError(String errData) {
                // An error also ends in the empty state with the previous items kept.
                basicEmptyView.showEmpty();
                dismissProgressDialog();
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String data) {
                // The success callback ends in the empty state as well; only onData with a
                // non-empty list shows content.
                basicEmptyView.showEmpty();
                dismissProgressDialog();
            }
        }).build().requestWithAuth();
    }
}
