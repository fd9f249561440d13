/*
 * Sends the device serial and duration id held by the view to start the device, and maps each
 * outcome onto one view call. Data means started, an error means showStartError, and a server
 * message means showStartFailure. No loading state is shown or hidden here, and the server's
 * message text is not passed on.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.StartCostView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

/**
 * Starts the treadmill of the view's code for the view's duration. A refusal from the server is
 * a start error; a failed request is a start failure.
 */
public class StartCostPresenter extends BasePresenter<StartCostView> {

    private StartCostView view;

    public StartCostPresenter(StartCostView view) {
        this.view = view;
    }

    public void startDevice() {
        // sn and durationId are read from the view when the request is built, so the view must
        // hold both before startDevice is called.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/start"))
                .cancelByTag(this)
                .param("sn", view.getSn())
                .param("durationId", view.getDurationId())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Any data body counts as a start; its content is not read.
                        view.onStartSuccess();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showStartError();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showStartFailure();
                    }
                })
                .build()
                .getAuth();
    }
}
