/*
 * Pages through recharge records. loadRecords fills the list for the current page, refresh reloads
 * page 0, and loadNextPage appends the following page. All three share pageIndex, the records list
 * and the adapter built in the constructor, and each hands its result to the adapter with setData.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.RechargeRecord2Adapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.RechargeRecordBean;
import com.mivoro.android.suipaoandroid.view.RechargeRecordView;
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

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView> {

    private RechargeRecordView view;

    /**
     * Zero-based page last loaded successfully. loadNextPage raises it before requesting and
     * lowers it again on every path that adds nothing.
     */
    private int pageIndex = 0;

    /**
     * Rows gathered so far. loadRecords and refresh replace them, and loadNextPage appends to
     * them.
     */
    private List<RechargeRecordBean.DataBean.RecordsBean> records;

    private final RechargeRecord2Adapter adapter;

    /**
     * Sent as pageSize in every request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The view must be a BaseFragment to supply the adapter's context. The adapter is given to the
     * view before any data is loaded, so later loads only change its data.
     */
    public RechargeRecordPresenter(RechargeRecordView view) {
        this.view = view;
        records = new ArrayList<>();
        adapter = new RechargeRecord2Adapter(((BaseFragment) view).getContext());

        view.setAdapter(adapter);
    }

    /**
     * 加载充值记录
     */
    public void loadRecords() {

        // Requests the page at the current pageIndex, which is 0 until loadNextPage succeeds, and
        // replaces the whole list with the result. A null bean, null data, null or empty records,
        // an error or a success-callback message all end in showEmpty. Only a non-empty page hides
        // loading.
        view.showLoading();

        //加载充值记录
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/orderIn/queryPage"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE)) //每页条数
                .param("pageIndex", String.valueOf(pageIndex)) //当前页码
                .param("sortField", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {

                        RechargeRecordBean bean = RechargeRecordBean.objectFromData(response);

                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {

                            List<RechargeRecordBean.DataBean.RecordsBean> list = bean.getData().getRecords();

                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {

                                // Clearing first keeps the list from holding the same rows twice
                                // when loadRecords runs again.
                                records.clear();
                                records.addAll(list);
                                adapter.setData(records);

                                view.hideLoading();

                                return;
                            }
                        }

                        view.showEmpty();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showEmpty();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showEmpty();
                    }
                })
                .build().getAuth();
    }

    /**
     * 刷新数据
     */
    public void refresh() {

        // Page 0 is requested; pageIndex is reset only when the refresh returns records. A refresh
        // that returns no records keeps the old list and page index and shows no message.

        //请求充值记录
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/orderIn/queryPage"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE)) //每页条数
                .param("pageIndex", String.valueOf(0)) //当前页码
                .param("sortField", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        RechargeRecordBean recordBean = RechargeRecordBean.objectFromData(response);
                        if (ObjectUtils.isNotNull(recordBean) && ObjectUtils.isNotNull(recordBean.getData())) {

                            List<RechargeRecordBean.DataBean.RecordsBean> list = recordBean.getData().getRecords();

                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {

                                // pageIndex goes back to 0 because the list now holds only page 0.
                                // The adapter gets the fresh list, whose contents equal records.
                                pageIndex = 0;
                                records.clear();
                                records.addAll(list);
                                adapter.setData(list);
                                view.showMessage("刷新成功");
                            }
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    // Ends both refresh indicators on the view once the request completes.
                    @Override
                    public void onComplete() {
                        view.stopRefreshing();
                        view.finishRefresh();
                    }
                })
                .build().getAuth();
    }


    /**
     * Advances pageIndex before requesting, so the request asks for the next page. For example,
     * from page 1 it asks for page 2. If that page is empty, missing or fails, pageIndex drops
     * back to 1, so the next call asks for page 2 again.
     */
    public void loadNextPage() {

        pageIndex++;

        //加载充值记录
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/orderIn/queryPage"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE)) //每页条数
                .param("pageIndex", String.valueOf(pageIndex)) //当前页码
                .param("sortField", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {

                        RechargeRecordBean bean = RechargeRecordBean.objectFromData(response);

                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {

                            List<RechargeRecordBean.DataBean.RecordsBean> list = bean.getData().getRecords();

                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {

                                // New rows are appended, and the whole accumulated list is handed
                                // to the adapter.
                                records.addAll(list);
                                adapter.setData(records);
                            } else {
                                pageIndex--;
                                view.showMessage("没有数据了");
                            }

                        } else {
                            pageIndex--;
                            view.showMessage("没有数据了");
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // Error and success-callback messages are shown and undo the increment,
                        // just as an empty page does.
                        view.showMessage(message);
                        pageIndex--;
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                        pageIndex--;
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Clears the load-more and refresh indicators once the request completes.
                        view.finishLoadMore();
                        view.stopRefreshing();
                    }
                })
                .build().getAuth();
    }
}
