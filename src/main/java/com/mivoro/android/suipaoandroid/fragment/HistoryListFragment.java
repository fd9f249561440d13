/*
 * Shows cost records as a paged list, fetched from the a/cost/query endpoint ten rows at a time.
 * lazyLoad and pull-down both call refreshData, which restarts at page 0 and replaces the rows.
 * Pull-up calls loadMore, which requests the next page and appends it. pageIndex is the cursor
 * both methods share, and loadMore undoes its increment whenever no rows arrive. Tapping a row
 * opens HistoryUseFragment for that record.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.HistoryListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.CostRecordBean;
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

public class HistoryListFragment extends BaseFragment {

    /**
     * Rows requested per page, sent as the pageSize parameter by both refresh and load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based number of the page last requested. Example: a refresh sends 0 and the first
     * loadMore sends 1. If page 1 comes back empty, the rollback returns the cursor to 0, so the
     * next pull asks for page 1 again.
     */
    private int pageIndex = 0;
    @Bind(R.id.rv_history_list)
    RecyclerView rvHistoryList;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;

    private HistoryListAdapter adapter;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    /**
     * Backing rows for the adapter. Once initData hands this list to the adapter, it is only
     * cleared and refilled, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<CostRecordBean.DataBean.RecordsBean> records ;

    public static HistoryListFragment newInstance() {
        Bundle args = new Bundle();
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter: this fragment issues its requests directly.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_history;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("历史记录")
                .build();

        // Every request callback writes into records and adapter, so both must exist before
        // refreshData or loadMore is first called.
        records = new ArrayList<>();
        adapter = new HistoryListAdapter(records, activity);
        rvHistoryList.setLayoutManager(new LinearLayoutManager(activity));
        rvHistoryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CostRecordBean.DataBean.RecordsBean records) {
                startFragment(HistoryUseFragment.newInstance(records));
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Pull-down maps to refreshData and pull-up to loadMore. Each response path below calls
        // the matching finish method and dismisses the progress dialog.
        ptrlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    public void refreshData() {
        // Resetting to 0 before the request makes every refresh restart paging, discarding the
        // progress loadMore had made.
        pageIndex = 0;
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/query"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(pageIndex))
                .param("sortField", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String result) {
                        CostRecordBean costRecordBean = CostRecordBean.objectFromData(result);
                        // Only a parsed bean with data and a non-empty records list replaces the
                        // shown rows. A null bean, null data or an empty page falls through to the
                        // empty view.
                        if (ObjectUtils.isNotNull(costRecordBean) && ObjectUtils.isNotNull(costRecordBean.getData())) {
                            List<CostRecordBean.DataBean.RecordsBean> records = costRecordBean.getData().getRecords();
                            if (ObjectUtils.isNotNull(records) && records.size() >0) {
                                // Clearing and then calling addAll keeps the same list instance
                                // while swapping its contents for page 0.
                                HistoryListFragment.this.records.clear();
                                HistoryListFragment.this.records.addAll(records);
                                adapter.notifyDataSetChanged();
                                basicEmptyView.showContent();
                                ptrlRefresh.finishRefresh();
                                dismissProgressDialog();
                                return;
                            }
                            ptrlRefresh.finishRefresh();
                        }
                        ptrlRefresh.finishRefresh();
                        dismissProgressDialog();
                        basicEmptyView.showEmpty();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        // A failed refresh shows the empty view without touching pageIndex, which
                        // is already 0.
                        ptrlRefresh.finishRefresh();
                        dismissProgressDialog();
                        basicEmptyView.showEmpty();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String errorMsg) {
                        // The success callback is handled here the same way as a failure: finish,
                        // dismiss and show the empty view.
                        ptrlRefresh.finishRefresh();
                        dismissProgressDialog();
                        basicEmptyView.showEmpty();
                    }
                })
                .build()
                .getAuth();
    }

    public void loadMore() {
        // The cursor is incremented before the request so the next page number is sent. Every path
        // that receives no rows decrements it again.
        pageIndex++;
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/query"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(pageIndex))
                .param("sortField", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String result) {
                        CostRecordBean headerBean = CostRecordBean.objectFromData(result);
                        if (ObjectUtils.isNotNull(headerBean) && ObjectUtils.isNotNull(headerBean.getData())) {
                            List<CostRecordBean.DataBean.RecordsBean> records = headerBean.getData().getRecords();
                            if (ObjectUtils.isNotNull(records) && records.size() > 0) {
                                // Appends without clearing, so rows from earlier pages stay above
                                // the new ones.
                                HistoryListFragment.this.records.addAll(records);
                                adapter.notifyDataSetChanged();
                                basicEmptyView.showContent();
                                dismissProgressDialog();
                                ptrlRefresh.finishLoadMore();
                                return;
                            }
                            ptrlRefresh.finishLoadMore();
                        }
                        // This is reached for a null bean, null data or an empty page. The
                        // increment is undone so the same page is requested on the next pull.
                        pageIndex--;
                        dismissProgressDialog();
                        ptrlRefresh.finishLoadMore();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        pageIndex--;
                        // The empty view appears only when no rows have been loaded at all.
                        // Otherwise the existing rows stay visible after a failed page.
                        if (records.isEmpty()) {
                            basicEmptyView.showEmpty();
                        }
                        dismissProgressDialog();
                        ptrlRefresh.finishLoadMore();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String errorMsg) {
                        // Same rollback and empty-list check as the error path.
                        pageIndex--;
                        if (records.isEmpty()) {
                            basicEmptyView.showEmpty();
                        }
                        dismissProgressDialog();
                        ptrlRefresh.finishLoadMore();
                    }
                })
                .build()
                .getAuth();
    }
}
