/*
 * Loads run records from the server page by page into an adapter, which is handed to the view only
 * once the first page brings records. All three entry points go through load. pageIndex moves only
 * when a page was shown, so a next page that fails or comes back empty is asked for again by the
 * following loadMore. On the first page, no records gives the empty state and a failure gives the
 * error state, while later pages only toast. Each request's complete callback stops the refresh
 * indicator.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.RunRecordListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.RunRecordBean;
import com.mivoro.android.suipaoandroid.view.RunRecordListView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

/**
 * Pages through the user's run records, ten a page: loadRecords and refresh start again from the
 * first page, loadMore appends the next one. The view must be a BaseFragment, whose context the
 * list uses.
 */
public class RunRecordListPresenter extends BasePresenter<RunRecordListView> {

    private static final int PAGE_SIZE = 10;

    private RunRecordListView view;
    private RunRecordListAdapter adapter;
    /**
     * Last page shown, starting at 0; it stays put when a page yields nothing.
     */
    private int pageIndex;

    public RunRecordListPresenter(RunRecordListView view) {
        this.view = view;
        // The adapter is not given to the view here; showRecords does that once page 0 has
        // records.
        adapter = new RunRecordListAdapter(((BaseFragment) view).getContext());
    }

    public void loadRecords() {
        view.showLoading();
        load(0);
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        load(pageIndex + 1);
    }

    private void load(final int page) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/runend/list"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(page))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // records is null if the body parses to null or lacks data, and isEmpty
                        // treats that like an empty list.
                        RunRecordBean bean = RunRecordBean.objectFromData(data);
                        List<RunRecordBean.DataBean.RecordsBean> records =
                                ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())
                                        ? bean.getData().getRecords() : null;
                        if (page == 0) {
                            // An empty first page returns before pageIndex is touched and leaves
                            // the adapter's old items; the view shows the empty state instead.
                            if (ObjectUtils.isEmpty(records)) {
                                view.showEmpty();
                                return;
                            }
                            adapter.setItems(records);
                            // Hands the adapter to the view again on each first page that has
                            // records.
                            view.showRecords(adapter);
                        } else if (ObjectUtils.isEmpty(records)) {
                            // A later page with no records toasts that there is no more data and
                            // keeps pageIndex. For example, after page 2, an empty page 3 leaves
                            // pageIndex at 2.
                            view.showToast("没有更多数据了");
                            return;
                        } else {
                            adapter.addAll(records);
                        }
                        pageIndex = page;
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showToast(message);
                        // A failed later page keeps its list; only page 0 switches to the error
                        // state.
                        if (page == 0) {
                            view.showError();
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A server message is treated as a failure, the same as onError.
                        view.showToast(message);
                        if (page == 0) {
                            view.showError();
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.stopRefresh();
                    }
                })
                .build()
                .getAuth();
    }
}
