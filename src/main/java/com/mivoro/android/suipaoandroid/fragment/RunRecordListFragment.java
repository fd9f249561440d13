/*
 * Run-record list screen whose data comes from a RunRecordListPresenter. loadData asks the
 * presenter for records, and pull gestures on the list ask it to refresh or load more. The
 * RunRecordListView methods install an adapter and switch the BasicEmptyView between loading,
 * content, empty and error. stopRefresh ends a pull that is in progress.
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
import com.mivoro.android.suipaoandroid.view.RunRecordListView;
import com.mivoro.android.suipaoandroid.adapter.RunRecordListAdapter;
import com.mivoro.android.suipaoandroid.presenter.RunRecordListPresenter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class RunRecordListFragment extends BaseFragment implements RunRecordListView {

    @Bind(R.id.lv_run_record)
    PullToRefreshListView lvRunRecord;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    @Override
    public BasePresenter createPresenter() {
        return createRunRecordListPresenter();
    }

    public static RunRecordListFragment newInstance() {
        Bundle args = new Bundle();
        RunRecordListFragment fragment = new RunRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RunRecordListPresenter createRunRecordListPresenter() {
        return new RunRecordListPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_run_record_list;
    }

    /**
     * Loading is handed to the presenter, which reaches the list only through the view methods
     * below.
     */
    @Override
    public void loadData() {
        ((RunRecordListPresenter) presenter).loadRecords();
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this).showBack(true)
                .setTitle("跑步记录")
                .build();

        // Mode.BOTH enables pulling from the top and from the bottom, which the listener in
        // initListener maps to refresh and loadMore.
        lvRunRecord.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initListener() {
        // OnRefreshListener2 gives each pull direction its own callback, so the two gestures can
        // call different presenter methods.
        lvRunRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                ((RunRecordListPresenter) presenter).refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                ((RunRecordListPresenter) presenter).loadMore();
            }
        });

        lvRunRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @Override
    public void showRecords(RunRecordListAdapter adapter) {
        // The new adapter replaces the list's content outright, then the empty-state view is
        // switched to its content state so the list shows.
        lvRunRecord.setAdapter(adapter);
        basicEmptyView.showContent();
    }

    @Override
    public void showLoading() {
        basicEmptyView.showLoading();
    }

    @Override
    public void showEmpty() {
        basicEmptyView.showEmpty();
    }

    @Override
    public void showError() {
        basicEmptyView.showError();
    }

    @Override
    public void stopRefresh() {
        // onRefreshComplete is called only while a pull is in progress, so stopRefresh does
        // nothing after a load that no pull started.
        if (lvRunRecord.isRefreshing()) {
            lvRunRecord.onRefreshComplete();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }
}
