/*
 * Shows a paged list of the user's run records, with pull-to-refresh and load-more. initData
 * creates the shared records list, lazyLoad hands it to the adapter and fetches page 0, and the
 * refresh layout's listener then drives loadFirstPage and loadNextPage. Both requests post to the
 * same list endpoint with a page size of 10. Their callbacks update records in place and then the
 * adapter, the empty views and the refresh layout. pageIndex holds the page last requested: it is
 * reset on refresh and rolled back when load-more yields nothing.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.ExerciseRecordAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.RunRecordBean;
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

public class ExerciseRecordFragment extends BaseFragment {
    @Bind(R.id.rv_exer_record_list)
    RecyclerView rvExerRecordList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Created once in initData and afterwards only cleared or appended to, so the adapter built in
     * lazyLoad is always handed this same list instance.
     */
    private List<RunRecordBean.DataBean.RecordsBean> records;
    /**
     * Zero-based index of the most recently requested page. loadNextPage increments it before
     * sending and undoes the increment when no rows come back.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 10;
    private ExerciseRecordAdapter adapter;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static ExerciseRecordFragment showLoading() {
        Bundle args = new Bundle();
        ExerciseRecordFragment fragment = new ExerciseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_record_exercise;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("运动记录")
                .build();
        records = new ArrayList<>();
        ptrlRefresh.setIsAttach(false);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Pulling down reloads from page 0 and replaces the list; pulling up requests the
        // following page and appends to it.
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
    }

    @Override
    public void lazyLoad() {

        super.lazyLoad();
        // The adapter is given records, which the request callbacks later mutate and then announce
        // with notifyDataSetChanged.
        adapter = new ExerciseRecordAdapter(activity, records);
        // The null check skips list setup when the view is not bound. Any adapter already attached
        // is detached before the layout manager is set.
        if (rvExerRecordList != null) {
            rvExerRecordList.setAdapter(null);
            rvExerRecordList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvExerRecordList.setAdapter(adapter);
        }
        // The first page is fetched only after the adapter exists, because onData calls
        // adapter.notifyDataSetChanged.
        loadFirstPage();
    }


    @OnClick(R.id.tv_to_check)
    public void onViewClicked() {
        ptrlRefresh.setIsAttach(true);
        popTo(MainRoot2Fragment.class, false);
    }

    //加载第一页数据
    private void loadFirstPage() {
        // A refresh always starts over at page 0, discarding any load-more progress.
        pageIndex = 0;
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/runend/list"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(pageIndex))
                .param("sortField", "")
                .param("sortOrder", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        RunRecordBean runRecordBean = RunRecordBean.objectFromData(data);
                        // Both the parsed bean and its data must be non-empty before records are
                        // read; otherwise control falls to the error display below.
                        if (ObjectUtils.isNotEmpty(runRecordBean) && ObjectUtils.isNotEmpty(runRecordBean.getData())) {
                            List<RunRecordBean.DataBean.RecordsBean> recordsBeen = runRecordBean.getData().getRecords();
                            if (ObjectUtils.isNotEmpty(recordsBeen) && recordsBeen.size() > 0) {

                                // With at least one record, the new page replaces whatever the
                                // list held before: records is cleared and refilled, the rlEmpty
                                // layout is hidden and basicEmptyView switches to its content
                                // state.
                                basicEmptyView.setVisibility(View.VISIBLE);
                                rlEmpty.setVisibility(View.GONE);
                                records.clear();
                                records.addAll(recordsBeen);
                                adapter.notifyDataSetChanged();
                                basicEmptyView.showContent();
                                ptrlRefresh.finishRefresh();
                                // Returning here keeps the error display at the bottom from
                                // running after a successful load.
                                return;
                            } else {
                                // An empty or null record list hides basicEmptyView and shows the
                                // rlEmpty layout instead.
                                ptrlRefresh.finishRefresh();
                                basicEmptyView.setVisibility(View.GONE);
                                rlEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        ptrlRefresh.finishRefresh();
                        basicEmptyView.showError();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        // A failed request stops the refresh indicator and shows the error state.
                        ptrlRefresh.finishRefresh();
                        basicEmptyView.showError();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        ptrlRefresh.finishRefresh();
                        basicEmptyView.showError();
                    }
                }).build().getAuth();
    }

    //加载下一页数据
    private void loadNextPage() {
        // Incremented before the request so the query asks for the next page; for example, after
        // page 2 the request sends pageIndex 3.
        pageIndex++;
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/runend/list"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(pageIndex))
                .param("sortField", "")
                .param("sortOrder", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        RunRecordBean runRecordBean = RunRecordBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(runRecordBean) && ObjectUtils.isNotEmpty(runRecordBean.getData())) {
                            List<RunRecordBean.DataBean.RecordsBean> recordsBeen = runRecordBean.getData().getRecords();
                            if (ObjectUtils.isNotEmpty(recordsBeen) && recordsBeen.size() > 0) {

                                // New rows are appended after earlier pages rather than replacing
                                // them.
                                records.addAll(recordsBeen);
                                adapter.notifyDataSetChanged();
                                basicEmptyView.showContent();
                                ptrlRefresh.finishLoadMore();
                                return;
                            } else {
                                ptrlRefresh.finishLoadMore();
                            }
                        }
                        ptrlRefresh.finishLoadMore();
                        // No rows, or a response that did not parse, roll the counter back so the
                        // next load-more asks for the same page again. For example, 3 goes back to
                        // 2, and the next pull sends 3 once more.
                        pageIndex--;
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        ptrlRefresh.finishLoadMore();
                        // Errors roll the counter back too. The error state is shown only when
                        // nothing is listed yet, so pages already loaded stay visible after a
                        // failed load-more.
                        pageIndex--;
                        if (records.isEmpty()) {
                            basicEmptyView.showError();
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // Handled like an error: the counter is restored and the listed pages are
                        // left intact.
                        ptrlRefresh.finishLoadMore();
                        pageIndex--;
                        if (records.isEmpty()) {
                            basicEmptyView.showError();
                        }
                    }
                }).build().getAuth();
    }
}
