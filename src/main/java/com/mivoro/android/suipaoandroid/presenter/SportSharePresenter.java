/*
 * Requests the user's last run on each loadSportData call and copies its fields onto the share
 * view one setter at a time. The content is shown only after every field is set. A missing run, an
 * error or a server message all lead to the retry view, with no message shown.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.LastRunendBean;
import com.mivoro.android.suipaoandroid.view.SportShareView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * Loads the user's last run for the share page: steps, calories, minutes, speed and distance.
 */
public class SportSharePresenter extends BasePresenter<SportShareView> {

    private SportShareView view;

    public SportSharePresenter(SportShareView view) {
        this.view = view;
    }

    public void loadSportData() {
        view.showLoadingView();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/runend/getLast"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        LastRunendBean bean = LastRunendBean.objectFromData(data);
                        // A null bean or a missing data object goes to retry rather than filling
                        // the view with defaults.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {
                            LastRunendBean.DataBean run = bean.getData();
                            view.setStep(run.getStep());
                            view.setCalorie(run.getCal());
                            // Duration is the only value turned into a String here, by
                            // String.valueOf; for example, a duration of 35 becomes "35". The
                            // other fields go to the view as returned.
                            view.setTime(String.valueOf(run.getDuration()));
                            view.setMeanSpeed(run.getSpeed());
                            view.setDistance(run.getTotlaMileage());
                            // Shown last, so the view switches to content only once all five
                            // fields are filled.
                            view.showContentView();
                        } else {
                            view.showRetryView();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // Errors and server messages are handled alike, without a toast.
                        view.showRetryView();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showRetryView();
                    }
                })
                .build()
                .getAuth();
    }
}
