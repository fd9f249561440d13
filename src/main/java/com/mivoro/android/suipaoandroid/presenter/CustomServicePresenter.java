/*
 * Asks a/runend/getLast for the user's last run and fills the customer-service view from it: a
 * loading state first, then either the run's duration, cost and end time or the empty state, and
 * the complete callback hides the loading state. The request is tagged with this presenter through
 * cancelByTag, and the view is kept in this class's own field, set by the constructor.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.LastRunendBean;
import com.mivoro.android.suipaoandroid.view.CustomServiceView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * Loads the user's last run for the customer-service page: its minutes, cost and end time.
 */
public class CustomServicePresenter extends BasePresenter<CustomServiceView> {

    private CustomServiceView view;

    public CustomServicePresenter(CustomServiceView view) {
        this.view = view;
    }

    /**
     * No last run (or a failed request) shows the empty state.
     */
    public void loadLastRunend() {
        // Shown before the request goes out; the complete callback at the end is what hides it
        // again.
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/runend/getLast"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        LastRunendBean bean = LastRunendBean.objectFromData(data);
                        // Both the parsed bean and its data must be present; a body that parses to
                        // nothing, or to a bean without data, counts as no last run.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {
                            // The duration is shown with "min" appended, so a duration of 30
                            // becomes "30min".
                            view.setTime(bean.getData().getDuration() + "min");
                            view.setCode(bean.getData().getCostMoney());
                            // The run's end time, not its start, is what setStartDate receives.
                            view.setStartDate(bean.getData().getEndTime());
                        } else {
                            view.showEmptyState();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // An error leaves nothing to show, so the empty state appears and the
                        // error message itself is not shown.
                        view.showEmptyState();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A success that carries only a message, with no data, is treated like no
                        // last run.
                        view.showEmptyState();
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                })
                .build()
                .getAuth();
    }
}
