/*
 * Validates a name and ID-card form from a WithdrawView and posts it as JSON with postJsonAuth,
 * along with an insurance status fixed to the code of FillStatus.已填写. When data comes back, the
 * cached user record in UserManager is updated with the same three values and the view is told it
 * was saved. The error and success callbacks only show the message they receive.
 */
package com.mivoro.android.suipaoandroid.presenter;

import static com.mivoro.suipao_core.util.ObjectUtils.isEmpty;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.model.FillStatus;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.WithdrawView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.Validator;

/**
 * Submits a name and an ID card number. The name is read from view.getName() and the ID card
 * number from view.getIdCard().
 */
public class ModifyUserPresenter extends BasePresenter<WithdrawView> {

    private WithdrawView view;

    public ModifyUserPresenter(WithdrawView view) {
        this.view = view;
    }

    public void submit() {
        String name = view.getName();
        // Checks stop at the first failure: an empty name, then an empty ID number, then an ID
        // number rejected by Validator.isIdCard. No loading indicator is shown and no request is
        // sent until all three pass.
        if (isEmpty(name)) {
            view.showMessage("请填写姓名");
            return;
        }
        String idCard = view.getIdCard();
        if (isEmpty(idCard)) {
            view.showMessage("请填写身份证号码");
            return;
        }

        if (!Validator.isIdCard(idCard)) {
            view.showMessage("请输入正确的身份证号码");
            return;
        }

        // view.showLoading() is called before the request is sent, and view.hideLoading() from the
        // complete callback.
        view.showLoading();
        // insuranceStatus goes out as the string form of the FillStatus code, while the cache
        // update below stores the code itself, so the request and the cache carry the same value.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this)
                .addJsonParam("name", name)
                .addJsonParam("idCard", idCard)
                .addJsonParam("insuranceStatus", String.valueOf(FillStatus.已填写.getCode()))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The record held by UserManager is edited in place and then set back, not
                        // fetched again. The cache therefore holds the submitted values, and the
                        // response data is not parsed.
                        UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                        dataBean.setName(name);
                        dataBean.setIdCard(idCard);
                        dataBean.setInsuranceStatus(FillStatus.已填写.getCode());
                        UserManager.getInstance().setUserInfo(dataBean);
                        view.onSaved();
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })
                .build()
                .postJsonAuth();

    }

}
