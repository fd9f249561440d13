/*
 * Lists transaction records in a RecyclerView inside a pull-to-refresh layout, with loading and
 * paging handed to RechargeRecordPresenter. The presenter is built with this fragment as its
 * RechargeRecordView, so it can set the adapter, switch between the loading, content and empty
 * states, show messages and end the refresh or load-more indicators. The first load happens in
 * lazyLoad, pulling down calls refresh, and a load-more gesture calls loadNextPage.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.RechargeRecord2Adapter;
import com.mivoro.android.suipaoandroid.presenter.RechargeRecordPresenter;
import com.mivoro.android.suipaoandroid.view.RechargeRecordView;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

/**
 * 交易信息
 */
public class RechargeRecordFragment extends BaseFragment implements RechargeRecordView {


    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.rv_exer_record_list)
    RecyclerView rvExerRecordList;


    public static RechargeRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    public RechargeRecordPresenter createPresenter() {
        // The casts to RechargeRecordPresenter below rely on this being the presenter returned
        // here.
        return new RechargeRecordPresenter(this);
    }

    @Override
    public void initData() {

        // Enables the load-more gesture so that onLoadMore below can fire.
        ptrlRefresh.setCanLoadMore(true);
        ptrlRefresh.setCanLoadMore(true);


    }


    @Override
    public void lazyLoad() {
        ((RechargeRecordPresenter) presenter).loadRecords();
    }

    @Override
    public void loadData() {

        // Each gesture only hands off to the presenter; finishRefresh and finishLoadMore below end
        // the matching indicator.
        ptrlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                ((RechargeRecordPresenter) presenter).refresh();
            }

            @Override
            public void onLoadMore() {
                ((RechargeRecordPresenter) presenter).loadNextPage();
            }
        });
    }

    @Override
    public void setAdapter(RechargeRecord2Adapter adapter) {



        // A new LinearLayoutManager is set on every call, so passing another adapter also resets
        // the list's scroll position.
        rvExerRecordList.setLayoutManager(new LinearLayoutManager(activity));

        rvExerRecordList.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

        basicEmptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state means switching basicEmptyView to its content view.
        basicEmptyView.showContent();
    }

    @Override
    public void showEmpty() {
        basicEmptyView.showEmpty();
    }

    @Override
    public void stopRefreshing() {


    }

    @Override
    public void showMessage(String msg) {
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached.
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    @Override
    public void finishRefresh() {

        ptrlRefresh.finishRefresh();
    }

    @Override
    public void finishLoadMore() {


        ptrlRefresh.finishLoadMore();



    }
}
