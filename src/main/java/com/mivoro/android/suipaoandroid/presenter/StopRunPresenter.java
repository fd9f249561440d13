/*
 * Asks the server to stop the current run's billing and reports the outcome to the settings view.
 * A data response means the run stopped, and one exact error string means nothing was running. Any
 * other error or message restarts the view's timer.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.SettingsView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

public class StopRunPresenter extends BasePresenter<SettingsView> {

    private SettingsView view;

    public StopRunPresenter(SettingsView view) {
        this.view = view;
    }

    /**
     * Shows loading and calls enableButton before sending. Loading is hidden in every callback and
     * again in onComplete.
     */
    public void stopCost() {

        view.showLoading();
        view.enableButton();

        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/stop"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {

                        view.hideLoading();

                        view.onStopped();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                        view.hideLoading();

                        view.showMessage(message);

                        // Only this exact error text calls onNotRunning. Any other error text,
                        // even one differing only in spacing, restarts the timer instead.
                        if (message.equals("不在使用状态")) {
                            view.onNotRunning();
                        } else {
                            view.restartTimer();
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {

                        view.hideLoading();

                        view.showMessage(message);
                        // A success-callback message is not treated as stopped: the timer is
                        // restarted, just as for an ordinary error.
                        view.restartTimer();
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                })
                .build().getAuth();
    }
}
