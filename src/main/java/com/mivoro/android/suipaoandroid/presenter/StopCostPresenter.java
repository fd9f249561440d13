/*
 * Sends the stop request for the current run and routes the outcome to a MainView. Data means
 * stopped, and an error shows its message, with one specific error text also marking the view as
 * not running. Every callback hides the loading indicator, while this class itself never shows it.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.MainView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

public class StopCostPresenter extends BasePresenter<MainView> {
    private MainView view;

    public StopCostPresenter(MainView view) {
        this.view = view;
    }

    /**
     * 跑步停止请求
     */
    public void stop() {
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("a/cost/stop")
                )
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.hideLoading();
                        view.onStopped();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showMessage(message);
                        // equals is called on the literal, so a null message just fails the match.
                        // Only this exact text calls onNotRunning, and that happens after the
                        // message has already been shown.
                        if ("不在使用状态".equals(message)) {
                            view.onNotRunning();
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }
                })
                .build()
                .requestWithAuth();
    }
}
