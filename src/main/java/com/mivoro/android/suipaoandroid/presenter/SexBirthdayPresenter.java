/*
 * Saves the user's sex and birthday from ShareView to the server as JSON. Once the server returns
 * data, it writes the same two values into the cached user info held by UserManager before telling
 * the view the save is done.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.view.ShareView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

public class SexBirthdayPresenter extends BasePresenter<ShareView> {
    private ShareView view;
    public SexBirthdayPresenter(ShareView view) {
        this.view = view;
    }

    public void saveSexAndBirthday() {
        view.showLoading();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this)
                .addJsonParam("sex", view.getSex()+"")
                .addJsonParam("birthday", view.getBirthday())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                        dataBean.setSex(view.getSex());
                        dataBean.setBirthday(view.getBirthday());
                        UserManager.getInstance().setUserInfo(dataBean);
                        view.showMessage("保存成功");
                        view.hideLoading();
                        // onSaved runs only in the data callback, after the message and
                        // hideLoading. Error and success callbacks only show the message and end
                        // loading.
                        view.onSaved();
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String message) {
                view.showMessage(message);
                view.hideLoading();
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String message) {
                view.showMessage(message);
                view.hideLoading();
            }
        }).build().postJsonAuth();

    }
}
