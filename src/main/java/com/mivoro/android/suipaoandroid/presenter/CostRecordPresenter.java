/*
 * Loads the user's cost records from a/cost/query in pages of PAGE_SIZE and keeps them in one list
 * that the adapter displays. loadFirstPage and refresh both fetch page 0 and replace the list,
 * while loadMore advances pageIndex and appends. pageIndex is the shared cursor: each response
 * either keeps the new value or rolls it back. The view is told to show loading, empty, a message
 * or the end of a refresh or load-more, depending on each outcome. All three methods tag their
 * requests with this presenter through cancelByTag.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.CostRecord2Adapter;
import com.mivoro.android.suipaoandroid.baen.CostRecordBean;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.CostRecordView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class CostRecordPresenter extends BasePresenter<CostRecordView>{

    private static final int PAGE_SIZE = 10;
    /**
     * Rows from every loaded page, in page order. The same list instance is handed to the adapter
     * after each change.
     */
    private List<CostRecordBean.DataBean.RecordsBean> records;
    /**
     * Zero-based number of the last page that was kept. For example, after loadFirstPage it is 0,
     * and a successful loadMore makes it 1, which with PAGE_SIZE 10 covers rows 10 to 19.
     */
    private int pageIndex = 0;
    private final CostRecord2Adapter adapter;
    private CostRecordView view;

    public CostRecordPresenter(CostRecordView view) {
        this.view = view;
        this.records = new ArrayList<>();
        // The view must be a BaseFragment, because its context is read through this cast; any
        // other implementation fails here with a ClassCastException.
        adapter = new CostRecord2Adapter(((BaseFragment) view).getContext());
        this.view.setAdapter(adapter);
    }

    public void loadFirstPage(){

        // The reset happens before the request, so a later loadMore asks for page 1 even if this
        // response never arrives or comes back empty.
        pageIndex = 0;
        view.showLoading();
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/query"))
                .cancelByTag(this)
                .param("pageSize",String.valueOf(PAGE_SIZE))
                .param("pageIndex",String.valueOf(pageIndex))
                .param("sortField","")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        CostRecordBean bean = CostRecordBean.objectFromData(s);

                        if(ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())){
                            List<CostRecordBean.DataBean.RecordsBean> temp = bean.getData().getRecords();
                            if(ObjectUtils.isNotNull(temp) && temp.size() > 0){
                                // Clearing before addAll replaces rows from earlier pages instead
                                // of appending to them.
                                records.clear();
                                records.addAll(temp);
                                adapter.setRecords(records);
                                view.hideLoading();
                                return;
                            }
                        }
                        // Reached when the body does not parse or holds no rows.
                        view.showEmpty();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // A response that goes to this callback instead of onData is shown as
                        // empty, the same as a transport error.
                        view.showEmpty();
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String s) {
                view.showEmpty();
            }
        })
                .build()
                .getAuth();

    }

    public void refresh(){

        // Refresh always asks for page 0 again. pageIndex is reset only when the refresh returns
        // rows, so the next loadMore asks for page 1 after the rows it replaced.
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/query"))
                .cancelByTag(this)
                .param("pageSize",String.valueOf(PAGE_SIZE))
                .param("pageIndex",String.valueOf(0))
                .param("sortField","")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        CostRecordBean bean = CostRecordBean.objectFromData(s);

                        // An empty or unparsable refresh leaves the current rows and pageIndex
                        // untouched and shows no message.
                        if(ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())){
                            List<CostRecordBean.DataBean.RecordsBean> temp = bean.getData().getRecords();
                            if(ObjectUtils.isNotNull(temp) && temp.size() > 0){
                                pageIndex = 0;
                                records.clear();
                                records.addAll(temp);
                                adapter.setRecords(records);
                                view.showMessage("刷新成功");
                            }
                        }

                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Runs for every outcome, so the pull-to-refresh indicator ends even when
                        // no rows came back.
                        view.stopRefreshing();
                        view.finishRefresh();
                    }
                })
                .build()
                .getAuth();

    }

    public void loadMore(){

        // Incremented before the request so the new page number is sent. Each failure path below
        // decrements it again, so a retry asks for the same page. For example, pageIndex 2 sends
        // 3; if page 3 is empty, it goes back to 2.
        pageIndex++;
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/query"))
                .cancelByTag(this)
                .param("pageSize",String.valueOf(PAGE_SIZE))
                .param("pageIndex",String.valueOf(pageIndex))
                .param("sortField","")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        CostRecordBean bean = CostRecordBean.objectFromData(s);

                        if(ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())){
                            List<CostRecordBean.DataBean.RecordsBean> temp = bean.getData().getRecords();
                            if(ObjectUtils.isNotNull(temp) && temp.size() > 0){
                                // Appends instead of replacing, so earlier pages stay in front.
                                records.addAll(temp);
                                adapter.setRecords(records);
                            }else {
                                pageIndex--;
                                view.showMessage("没有数据了");
                            }
                        }else {
                            // An unparsable body rolls the page back without any message.
                            pageIndex--;
                        }

                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String s) {
                pageIndex--;
                view.showMessage(s);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String s) {
                // A non-data response is treated like a failure: the page is rolled back and its
                // text is shown.
                pageIndex--;
                view.showMessage(s);
            }
        })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Ends the load-more indicator for every outcome, including the
                        // rolled-back ones.
                        view.stopRefreshing();
                        view.finishLoadMore();
                    }
                })
                .build()
                .getAuth();

    }
}
