package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.view.DepositView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

/**
 * Pays the deposit: the user is marked as having paid, on the server and in the cache.
 */
public class DepositPresenter extends BasePresenter<DepositView> {

    private DepositView view;

    public DepositPresenter(DepositView view) {
        this.view = view;
    }

    /**
     * The page closes right after this call, so the request carries no tag: detaching the view
     * does not cancel it, and the result still reaches showToast.
     */
    public void submit() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .addJsonParam("deposit", "1")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
                        user.setDeposit(1);
                        UserManager.getInstance().setUserInfo(user);
                        view.showToast("缴纳成功");
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showToast(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showToast(message);
                    }
                })
                .build()
                .postJsonAuth();
    }
}
