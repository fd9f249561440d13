/*
 * Saves the user's height and weight to the server, then copies them into the cached user and
 * sends a second update that sets a status. saveProfile posts the two values. Only when data comes
 * back does it copy the same view values into UserManager's cached user and call updateStatus.
 * updateStatus posts status "2" to the same endpoint and calls onUpdateComplete on the view when
 * data returns. Each request shows the loading indicator itself and hides it from its callbacks.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.view.UpdateView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

public class ProfilePresenter2 extends BasePresenter<UpdateView> {

    private UpdateView view;

    public ProfilePresenter2(UpdateView view) {
        this.view = view;
    }

    public void saveProfile() {
        view.showLoading();
        // Height is read from getHeight and weight from getWeight. The same getters fill the cached
        // user below.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))//api配置
                .cancelByTag(this)
                .addJsonParam("height", view.getHeight())
                .addJsonParam("weight", view.getWeight())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        //获得结果
                        UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                        // Values are read from the view again rather than from the response, so
                        // the cache holds what the form shows when the reply arrives.
                        dataBean.setHeight(view.getHeight());
                        dataBean.setWeight(view.getWeight());
                        UserManager.getInstance().setUserInfo(dataBean);
                        view.showMessage("保存成功");
                        // updateStatus starts before hideLoading here. It calls showLoading itself
                        // and hides the indicator in its own complete callback.
                        updateStatus();
                        view.hideLoading();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final String errorInfo) {
                        //获得错误信息
                        view.showMessage(errorInfo);
                        view.hideLoading();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        //请求成功
                        view.showMessage(msg);
                        view.hideLoading();
                    }
                })
                .build()
                .postJsonAuth();//请求开始
    }

    /**
     * Sends only status "2" as the JSON body to the same modifyUser endpoint used for height and
     * weight. It runs after a successful save but can also be called on its own.
     */
    public void updateStatus() {
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))//api配置
                .cancelByTag(this)
                .addJsonParam("status", "2")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        //获得结果
                        view.onUpdateComplete();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        //请求成功
                        view.showMessage(msg);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final String errorInfo) {
                        //获得错误信息
                        view.showMessage(errorInfo);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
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
