/*
 * Fetches the run durations on each loadDurations call, puts them into a grid adapter and hands
 * that adapter to the view. The adapter then tracks the tapped item, which getSelectedDuration
 * reads back. A body with no durations, an error and a server message all end in the same
 * showEmpty call. No complete callback is set; every outcome calls a view state directly.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.DurationListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.android.suipaoandroid.view.SelectDurationView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * Lists the run durations to choose from. On the view, showEmpty reveals the list and showError
 * the empty state. The view must be a BaseFragment, whose context the grid uses.
 */
public class SelectDurationPresenter extends BasePresenter<SelectDurationView> {

    private SelectDurationView view;
    private DurationListAdapter adapter;

    public SelectDurationPresenter(SelectDurationView view) {
        this.view = view;
        // The cast throws ClassCastException if the view is not a BaseFragment.
        adapter = new DurationListAdapter(((BaseFragment) view).getContext());
    }

    public void loadDurations() {
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/duration/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        DurationBean bean = DurationBean.objectFromData(data);
                        // A null bean and an empty data list both count as nothing to choose; for
                        // example, a body whose data array has zero items gives showEmpty.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            // Each successful load sets the items and hands the same adapter to
                            // the view again before showing content.
                            adapter.setItems(bean.getData());
                            view.showDurations(adapter);
                            view.showContent();
                        } else {
                            view.showEmpty();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // Errors and server messages are not shown to the user; both go to the
                        // same state as an empty list.
                        view.showEmpty();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showEmpty();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * The duration tapped in the grid, or null.
     */
    public DurationBean.DataBean getSelectedDuration() {
        return adapter.getSelectedDuration();
    }
}
