/*
 * Drives a phone-and-SMS-code sign-in screen through the LoginView2 it is given. sendCode checks
 * the phone number and requests a code by GET, and login checks phone and code and posts them as
 * JSON. A successful login stores the returned authorization value and at once calls
 * fetchUserInfo, which caches the user record in UserManager and tells the view when one arrived.
 * Every request is tagged with this presenter through cancelByTag, and results reach the screen
 * only through view calls.
 */
package com.mivoro.android.suipaoandroid.presenter;

import static com.mivoro.suipao_core.util.ObjectUtils.isEmpty;
import static com.mivoro.suipao_core.util.ObjectUtils.isNotEmpty;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.LoginSuccess;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.LoginView2;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpHelper;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.Validator;

public class LoginPresenter extends BasePresenter<LoginView2> {

    private LoginView2 view;

    public LoginPresenter(LoginView2 view) {
        this.view = view;
    }

    public void login() {
        String phone = view.getPhone();
        String code = view.getCode();
        // Checks run in a fixed order and stop at the first failure: an empty phone, then an
        // invalid phone, then an empty code. Only when all three pass is the loading indicator
        // shown and the request sent.
        if (isEmpty(phone)) {
            view.showMessage("请填写手机号码");
            return;
        }
        if (!Validator.isPhoneNumber(view.getPhone())) {
            view.showMessage("手机号码无效");
        } else if (isEmpty(code)) {
            view.showMessage("请填写验证码");
        } else {
            view.showLoading();
            LogUtils.log(UrlBuilder.getInstance().getAbsoluteUrl("login"));

            // The form goes out as a JSON body with the fields userName and code via postJson. The
            // data, error and success callbacks each hide the loading indicator, and the error and
            // success callbacks show the message they receive.
            HttpRequest.newBuilder()
                    .url(
                            UrlBuilder.getInstance()
                                    .getAbsoluteUrl("login")
                    )
                    .addJsonParam("userName", phone)
                    .addJsonParam("code", code)
                    .cancelByTag(this)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            LoginSuccess result = LoginSuccess.objectFromData(data);
                            // The authorization value from the response is stored before
                            // fetchUserInfo is called, so the user-info request sent with
                            // requestWithAuth starts only after it is in place.
                            HttpHelper.setAuthorization(result.getData());
                            //请求用户信息
                            fetchUserInfo();
                            // Loading is hidden here right after the user-info request is started,
                            // not after it finishes. fetchUserInfo shows and hides the indicator
                            // again from its own callbacks.
                            view.hideLoading();
                            view.showMessage("登录成功");
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String message) {
                            view.hideLoading();
                            view.showMessage(message);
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
                    .postJson();
        }
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // The phone number must be non-empty and pass Validator.isPhoneNumber before any request
        // is made. Either failure shows a message and leaves the sending state untouched.
        if (isEmpty(view.getPhone())) {
            view.showMessage("请填写手机号码");
            return;
        }
        if (!Validator.isPhoneNumber(view.getPhone())) {
            view.showMessage("手机号码无效");
            return;
        } else {
            // showSendingCode is paired with hideSendingCode in the complete callback. The
            // countdown starts only from the data callback, so a failed send shows the message
            // without starting it.
            view.showSendingCode();
            // The phone number goes into the SMS URL. build() finishes the builder and get() sends
            // it without the auth header.
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getSmsUrl(view.getPhone()))
                    .cancelByTag(this)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            view.showMessage("验证码发送成功");
                            view.startCountdown();
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    })
                    .setSuccessCallback(new SuccessCallback() {
                        @Override
                        public void onSuccess(String message) {
                            view.showMessage(message);
                        }
                    })
                    .setCompleteCallback(new CompleteCallback() {
                        @Override
                        public void onComplete() {
                            view.hideSendingCode();
                        }
                    })
                    .build()
                    .get();
        }
    }

    public void fetchUserInfo() {
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("a/user/getUserInfo")
                )
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserInfoBean bean = UserInfoBean.objectFromData(data);
                        view.showLoading();
                        // With a parsed bean and non-empty data, the record is cached and the view
                        // is notified. Otherwise the cache is cleared to null and onUserInfoLoaded
                        // is not called, so the view gets no call about the missing record.
                        if (isNotEmpty(bean) && isNotEmpty(bean.getData())) {
                            UserManager.getInstance().setUserInfo(bean.getData());
                            view.onUserInfoLoaded();
                        } else {
                            UserManager.getInstance().setUserInfo(null);
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * This only flags an invalid number. A valid one triggers no view call, so an error shown
     * earlier is not cleared here.
     */
    public void onPhoneInput(String phone) {
        if (!Validator.isPhoneNumber(phone)) {
            view.showPhoneError();
        }
    }

}
