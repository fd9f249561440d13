/*
 * Paged list of body-fat records. loadData hands off to FatListPresenter, which supplies the
 * adapter through setAdapter and drives the loading, empty, refresh-stop and toast callbacks of
 * FatListView. Pulling down asks the presenter to refresh and pulling up asks it to load more;
 * tapping a row opens a report page for that record's id. stopRefresh is the presenter's way to
 * release the list's pull indicator after a load.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.FatListAdapter;
import com.mivoro.android.suipaoandroid.baen.FatListBean;
import com.mivoro.android.suipaoandroid.presenter.FatListPresenter;
import com.mivoro.android.suipaoandroid.view.FatListView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

/**
 * 列出身体脂肪的列表
 */
public class FatListFragment extends BaseFragment implements FatListView {

    @Bind(R.id.lv_fat)
    PullToRefreshListView lvFat;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    /**
     * Builds a new presenter on every call; loadData and the listeners use the presenter field
     * instead.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public static FatListFragment newInstance() {
        Bundle args = new Bundle();
        FatListFragment fragment = new FatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FatListPresenter createPresenter() {
        return new FatListPresenter(this);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_fat_list;
    }

    @Override
    public void loadData() {
        ((FatListPresenter) presenter).loadData();
    }

    @Override
    public void initViews() {
        // BOTH enables the pull-down and pull-up gestures, which match the two callbacks of the
        // OnRefreshListener2 set in setListeners.
        lvFat.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void setListeners() {
        lvFat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the parent adapter, which accounts for any header rows
                // the list adds, then casts it to the record type the adapter holds.
                FatListBean.DataBean.RecordsBean item = (FatListBean.DataBean.RecordsBean) parent.getItemAtPosition(position);
                // The report address is a fixed page with the record's id appended as the fatId
                // query parameter; for example, an id of 42 ends the address with fatId=42.
                navigator.start(FatReportFragment.newInstance("http://wap.runner-health.example/html/reportBFRDetail.html?fatId="
                        + item.getId()));
            }
        });
        lvFat.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ((FatListPresenter) presenter).onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ((FatListPresenter) presenter).onLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(FatListAdapter adapter) {
        lvFat.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        basicEmptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        basicEmptyView.showContent();
    }

    @Override
    public void showEmptyState() {
        // Unlike hideLoading, this switches the loading/empty view to its empty state.
        basicEmptyView.showEmpty();
    }

    @Override
    public void stopRefresh() {
        if (lvFat.isRefreshing()) {
            // onRefreshComplete is called only while a refresh is in progress, so the presenter
            // can call stopRefresh after every load without checking the list's state.
            lvFat.onRefreshComplete();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }
}
