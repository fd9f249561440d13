/*
 * Fetches the user's messages from the server one page at a time and feeds them to a list adapter,
 * which the constructor hands to the view. loadData, refresh and loadMore all go through load,
 * which asks for page 0 or for pageIndex + 1. pageIndex only moves when a page is actually shown,
 * so a next page that fails or comes back empty is asked for again by the following loadMore. Page
 * 0 replaces the adapter's items, while later pages are appended. Each request's complete callback
 * tells the view the refresh is over.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.google.gson.JsonParseException;
import com.mivoro.android.suipaoandroid.adapter.MessageListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MessageBean;
import com.mivoro.android.suipaoandroid.view.MessageListView;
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
 * Pages through the user's messages, ten a page: loadData and refresh start again from the first
 * page, loadMore appends the next one. The view must be a BaseFragment, whose context the list
 * uses.
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {

    /**
     * Sent as pageSize with each request.
     */
    private static final int PAGE_SIZE = 10;

    private MessageListView view;
    private MessageListAdapter adapter;
    /**
     * Index of the last page shown, starting at 0. It keeps its old value when a next page fails
     * or is empty, so the next loadMore asks for that same page again.
     */
    private int pageIndex;

    public MessageListPresenter(MessageListView view) {
        this.view = view;
        // The cast throws ClassCastException if the view is not a BaseFragment.
        adapter = new MessageListAdapter(((BaseFragment) view).getContext());
        view.setAdapter(adapter);
    }

    /**
     * Only this first load shows the loading state; refresh reloads page 0 without it.
     */
    public void loadData() {
        view.showLoading();
        load(0);
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        // For example, with pageIndex 2 this asks for page 3. pageIndex becomes 3 only if that
        // page brings records.
        load(pageIndex + 1);
    }

    private void load(final int page) {
        // The request is tagged with this presenter, and pageSize and pageIndex select which slice
        // of messages comes back.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appUserMessage/list"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(page))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        List<MessageBean.DataBean.RecordsBean> records;
                        try {
                            MessageBean bean = MessageBean.objectFromData(data);
                            // records is null when the body parses to null or has no data. On page
                            // 0 that null goes to setItems unchanged; on later pages it counts as
                            // empty.
                            records = ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())
                                    ? bean.getData().getRecords() : null;
                        } catch (JsonParseException e) {
                            // A list that is not paged in records is no message page.
                            view.showRetry();
                            return;
                        }
                        // Page 0 replaces whatever the adapter holds, even with a null or empty
                        // list, so a refresh never keeps stale messages.
                        if (page == 0) {
                            adapter.setItems(records);
                        } else if (ObjectUtils.isEmpty(records)) {
                            view.showToast("没有更多数据了");
                            return;
                        } else {
                            adapter.addAll(records);
                        }
                        // Reached only after items were set or appended, so pageIndex always names
                        // the last page really shown.
                        pageIndex = page;
                        view.showContent();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showToast(message);
                        // A failed later page leaves the list in place and only shows the toast;
                        // the retry screen is kept for the first page.
                        if (page == 0) {
                            view.showRetry();
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A server message is handled the same way as an error: it is toasted, and
                        // page 0 falls back to retry.
                        view.showToast(message);
                        if (page == 0) {
                            view.showRetry();
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Stops the refresh indicator from the complete callback, apart from which
                        // content or retry state was chosen.
                        view.onRefreshComplete();
                    }
                })
                .build()
                .getAuth();
    }
}
