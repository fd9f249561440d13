/*
 * Sends the user's feedback form as one authenticated JSON POST and drives the view's loading and
 * message state from the request's callbacks. submitFeedback shows the loading indicator, reads
 * the form fields from the view into the request body and hands the request to the core HTTP
 * layer. After that the view is only touched again from the callbacks: a data reply counts as
 * accepted feedback, and the complete callback hides the loading indicator again.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.AccountView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * Submits feedback from the view's fields: getSn as sn, getType as type, getTitle as title and
 * getContent as content.
 */
public class FeedbackPresenter extends BasePresenter<AccountView> {

    /**
     * The view given to the constructor; submitFeedback reads the form from it and every callback
     * writes back to it.
     */
    private AccountView view;

    public FeedbackPresenter(AccountView view) {
        this.view = view;
    }

    public void submitFeedback() {
        view.showLoading();
        LogUtils.log(view.getContent());
        HttpRequestBuilder builder = HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/feedback/save"))//api配置
                .cancelByTag(this)
                .addJsonParam("sn", view.getSn())
                .addJsonParam("type", view.getType())
                .addJsonParam("title", view.getTitle());
        // Content is optional: when it is empty the key is left out of the JSON body rather than
        // sent empty, while sn, type and title are always added as given.
        if (ObjectUtils.isNotEmpty(view.getContent())) {
            builder.addJsonParam("content", view.getContent());
        }
        // A data reply is treated as acceptance. The payload itself is ignored, a fixed success
        // message is shown and then onSubmitted is called on the view.
        builder.setDataCallback(new DataCallback() {
            @Override
            public void onData(String data) {
                //获得结果
                view.showMessage("反馈提交成功");
                view.onSubmitted();
            }
        })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final String errorInfo) {
                        //获得错误信息
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    // A success callback that carries a message is separate from onData: it only
                    // shows the server's text and does not call onSubmitted.
                    @Override
                    public void onSuccess(String msg) {
                        //请求成功
                        view.showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    // Loading is hidden here rather than in the other callbacks, so one place ends
                    // the indicator whichever outcome arrives.
                    @Override
                    public void onComplete() {
                        //请求完成
                        view.hideLoading();
                    }
                })
                .build()
                .postJsonAuth();//请求开始
    }
}
