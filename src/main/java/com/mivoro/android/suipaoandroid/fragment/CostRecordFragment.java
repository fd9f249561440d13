/*
 * Shows the user's cost records in a pull-to-refresh list whose paging lives in
 * CostRecordPresenter. The fragment enables both gestures, asks the presenter for the first page
 * in lazyLoad and forwards the refresh and load-more gestures to it. The view methods here are the
 * presenter's callbacks. They take the adapter, switch basicEmptyView between its loading, content
 * and empty states, and end each gesture's animation.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.CostRecord2Adapter;
import com.mivoro.android.suipaoandroid.presenter.CostRecordPresenter;
import com.mivoro.android.suipaoandroid.view.CostRecordView;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

/**
 * 消费记录
 */
public class CostRecordFragment extends BaseFragment implements CostRecordView {
    @Bind(R.id.rv_exer_record_list)
    RecyclerView rvExerRecordList;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to createCostRecordPresenter so BaseFragment holds a CostRecordPresenter. The
        // casts in lazyLoad and loadData rely on that.
        return createCostRecordPresenter();
    }

    public static CostRecordFragment newInstance() {
        Bundle args = new Bundle();
        CostRecordFragment fragment = new CostRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CostRecordPresenter createCostRecordPresenter() {
        return new CostRecordPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_cost_record;
    }



    @Override
    public void initData() {
        // Enables both pull directions; the presenter calls behind them are attached in loadData.
        ptrlRefresh.setCanLoadMore(true);
        ptrlRefresh.setCanRefresh(true);
    }

    @Override
    public void lazyLoad() {
        ((CostRecordPresenter) presenter).loadFirstPage();
    }

    @Override
    public void loadData() {
        //下拉刷新、上拉加载更多的动作的监听
        ptrlRefresh.setOnRefreshListener(
                new PullToRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ((CostRecordPresenter) presenter).refresh();
                    }

                    @Override
                    public void onLoadMore() {
                        ((CostRecordPresenter) presenter).loadMore();
                    }
                }
        );
    }

    @Override
    public void setAdapter(CostRecord2Adapter costRecord2Adapter) {
        //设置RecyclerView的布局
        rvExerRecordList.setLayoutManager(new LinearLayoutManager(activity));
        rvExerRecordList.setAdapter(costRecord2Adapter);
    }

    @Override
    public void showLoading() {
        basicEmptyView.showLoading();
    }

    /**
     * Loading and content are two states of the same basicEmptyView, so hideLoading shows the list
     * rather than only removing a spinner.
     */
    @Override
    public void hideLoading() {
        basicEmptyView.showContent();
    }

    @Override
    public void showEmpty() {

        // Switches basicEmptyView to its empty state; nothing here clears the adapter's items.
        basicEmptyView.showEmpty();
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void showMessage(String string) {
        ToastUtils.showToast(MyApplication.getInstance(), string);
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter when a refresh has finished.
        ptrlRefresh.finishRefresh();

    }

    @Override
    public void finishLoadMore() {
        // Ends the load-more animation that the onLoadMore gesture started.
        ptrlRefresh.finishLoadMore();
    }
}
