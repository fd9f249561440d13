/*
 * Lists health-check records page by page from the a/fat/getListPage endpoint: pull-to-refresh
 * reloads the first page and load-more appends the next. pageIndex is the shared cursor;
 * loadFirstPage resets it to 0, while loadNextPage increments it before its request and undoes the
 * increment on each failure path, so a retry asks for the same page. recordList is the adapter's
 * backing list, cleared on a successful first page and appended to on later pages. No presenter is
 * used; both loaders build their requests directly with HttpRequest.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.HealthyReportAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.FatListBean;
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

public class HealthyReportFragment extends BaseFragment {

    /**
     * Number of records requested per page.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.rv_report_list)
    RecyclerView rvReportList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tv_to_check)
    TextView tvToCheck;

    private HealthyReportAdapter adapter;
    private List<FatListBean.DataBean.RecordsBean> recordList;
    /**
     * Zero-based index of the last page requested; after a refresh and two successful load-mores
     * it is 2.
     */
    private int pageIndex = 0;


    public static HealthyReportFragment newInstance() {
        Bundle bundle = new Bundle();
        HealthyReportFragment fragment = new HealthyReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // A null presenter; the fragment makes its own requests.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_report_healthy;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true).setTitle("健康检测列表").build();

        recordList = new ArrayList<>();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The adapter wraps recordList, and both loaders notify it after changing that list.
        adapter = new HealthyReportAdapter(activity, recordList);

        if (rvReportList != null) {
            rvReportList.setAdapter(null);
            rvReportList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvReportList.setAdapter(adapter);
        }

        // Content is shown and the empty layout hidden before the first load; loadFirstPage swaps
        // them when the server returns no records.
        basicEmptyView.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        loadFirstPage();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Refresh and load-more only work once loadData has run and attached this listener.
        ptrlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        tvToCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    private void loadFirstPage() {
        // Reset before the request is built, so the pageIndex parameter carries 0.
        pageIndex = 0;
        // Tagging the request with this fragment lets pending requests be cancelled by that tag.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/fat/getListPage")
        ).cancelByTag(HealthyReportFragment.this
        ).param("pageSize", String.valueOf(PAGE_SIZE)
        ).param("pageIndex", String.valueOf(pageIndex)
        ).param("sortField", ""
        ).param("sortOrder", ""
        ).setDataCallback(new DataCallback() {
            @Override
            public void onData(String string) {
                // If parsing yields no bean or no data, control falls through to finishRefresh and
                // showError below.
                FatListBean fatListBean = FatListBean.objectFromData(string);
                if (ObjectUtils.isNotEmpty(fatListBean) && ObjectUtils.isNotEmpty(fatListBean.getData())) {
                    List<FatListBean.DataBean.RecordsBean> records = fatListBean.getData().getRecords();
                    // Non-empty records replace the list, show the content and return early; an
                    // empty result swaps to the rlEmpty layout and then also reaches the error
                    // call below.
                    if (ObjectUtils.isNotEmpty(records) && records.size() > 0) {
                        recordList.clear();
                        recordList.addAll(records);
                        basicEmptyView.setVisibility(View.VISIBLE);
                        rlEmpty.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        ptrlRefresh.finishRefresh();
                        basicEmptyView.showContent();
                        return;
                    } else {
                        basicEmptyView.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                }
                // Reached when there was no data or no records; the refresh indicator is stopped
                // in both cases.
                ptrlRefresh.finishRefresh();
                basicEmptyView.showError();

            }
        }
        ).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String string) {
                // The current list is kept; only the indicator is stopped and the error state
                // shown.
                ptrlRefresh.finishRefresh();
                basicEmptyView.showError();
            }

        }
        ).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String string) {
                // A success callback is handled the same way as an error.
                ptrlRefresh.finishRefresh();
                basicEmptyView.showError();
            }

        }
        ).build().getAuth();
    }


    private void loadNextPage() {
        // Advanced before the request so the parameter carries the new page; from 0 it asks for
        // page 1.
        ++pageIndex;

        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/fat/getListPage")
        ).cancelByTag(HealthyReportFragment.this
        ).param("pageSize", String.valueOf(PAGE_SIZE)
        ).param("pageIndex", String.valueOf(pageIndex)
        ).param("sortField", ""
        ).param("sortOrder", ""
        ).setDataCallback(new DataCallback() {
            @Override
            public void onData(String string) {
                FatListBean fatListBean = FatListBean.objectFromData(string);
                if (ObjectUtils.isNotEmpty(fatListBean) && ObjectUtils.isNotEmpty(fatListBean.getData())) {
                    List<FatListBean.DataBean.RecordsBean> records = fatListBean.getData().getRecords();
                    if (ObjectUtils.isNotEmpty(records) && records.size() > 0) {
                        // Appended, not replaced, so earlier pages stay in the list.
                        recordList.addAll(records);
                        adapter.notifyDataSetChanged();
                        ptrlRefresh.finishLoadMore();
                        basicEmptyView.showContent();
                        return;
                    } else {
                        ptrlRefresh.finishLoadMore();
                    }
                }
                // An unparsable or empty page undoes the increment; if page 1 comes back empty,
                // pageIndex returns to 0 and the next load-more asks for page 1 again.
                pageIndex--;
                ptrlRefresh.finishLoadMore();
            }
        }
        ).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String string) {
                // A failure also undoes the increment; the error view is shown only when nothing
                // has loaded, so existing rows stay visible.
                pageIndex--;
                ptrlRefresh.finishLoadMore();
                if (recordList.isEmpty()) {
                    basicEmptyView.showError();
                }
            }

        }
        ).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String string) {
                // A success callback is handled the same way as an error, including the rollback
                // of pageIndex.
                pageIndex--;
                ptrlRefresh.finishLoadMore();
                if (recordList.isEmpty()) {
                    basicEmptyView.showError();
                }
            }

        }
        ).build().getAuth();
    }


}
