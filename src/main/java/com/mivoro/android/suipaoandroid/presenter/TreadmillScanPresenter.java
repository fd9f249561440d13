/*
 * Handles a scanned treadmill QR code and turns it into one of four actions: logging the treadmill
 * in, starting a paid run, handing a vip code's serial number to openRunning, or adding a family
 * treadmill. A start goes through checkUserAndStart, then either straight to startPaidSession or
 * through checkTreadmill, which may start a session, ask for a top-up or open balance deduction.
 * The price and durationId these steps need come from loadDefaultPrice, which must have returned
 * before a paid start can succeed. All outcomes are reported through LoginView calls.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.EstateDefaultBean;
import com.mivoro.android.suipaoandroid.baen.TreadmillTypeBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.model.TreadmillStatus;
import com.mivoro.android.suipaoandroid.function.scanner.QRCodeUtils;
import com.mivoro.android.suipaoandroid.view.LoginView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

public class TreadmillScanPresenter extends BasePresenter<LoginView> {
    private LoginView view;
    /**
     * Id of the default duration from loadDefaultPrice. It is sent with every paid start and
     * passed to openRecharge.
     */
    private String durationId;
    /**
     * -1 marks that no default price has been loaded yet. checkTreadmill refuses a type 1 start
     * while this value holds.
     */
    private double price = -1;
    public TreadmillScanPresenter(LoginView view) {
        this.view = view;
    }


    public void handleScanResult(String scanUrl) {
        // The scanned text is matched against four fixed URL prefixes in turn, and the first match
        // wins. QRCodeUtils takes the serial number, and in the share case a user id, from the
        // same text. Text that matches none of the prefixes starts no request.
        if (scanUrl.startsWith("http://wap.treadrun.example/html/download.html?type=login")) {
            loginTreadmill(QRCodeUtils.getSn(scanUrl));
        } else if (scanUrl.startsWith("http://wap.treadrun.example/index.html")) {
            checkUserAndStart(QRCodeUtils.getSn(scanUrl));
        } else if (scanUrl.startsWith("http://wap.treadrun.example/html/download.html?type=vip")) {
            view.openRunning(QRCodeUtils.getSn(scanUrl));
        } else if (scanUrl.startsWith("http://wap.treadrun.example/html/download.html?type=share")) {
            addFamilyTreadmill(QRCodeUtils.getUserId(scanUrl), QRCodeUtils.getSn(scanUrl));
        }

        // hideProgress runs right after the dispatch, before any started request has answered, and
        // also for unmatched text. The callbacks call it again on some failure paths.
        view.hideProgress();
    }

    /**
     * Refreshes and caches the user profile. If getMonthcart_able() is 1 it starts a paid session
     * directly; otherwise it checks the treadmill first. A missing profile hides progress and
     * calls showStartFailed.
     */
    public void checkUserAndStart(final String sn){
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        // The fresh profile is cached before the branch, so checkTreadmill later
                        // compares the price against this balance.
                        UserInfoBean infoBean = UserInfoBean.objectFromData(responseStr);
                        if (ObjectUtils.isNotEmpty(infoBean) && ObjectUtils.isNotEmpty(infoBean.getData())){
                            UserManager.getInstance().setUserInfo(infoBean.getData());
                            if (ObjectUtils.isNotEmpty(infoBean.getData())){
                                if (infoBean.getData().getMonthcart_able() == 1){
                                    startPaidSession(sn);
                                }else {
                                    checkTreadmill(sn);
                                }
                            }
                        }else {
                            // A response that does not parse, or one without data, ends here with
                            // progress hidden and the start marked failed.
                            view.hideProgress();
                            view.showStartFailed();
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build().requestWithAuth();
    }

    /**
     * Type "1" needs the default price. It starts a session if the cached balance covers the
     * price, otherwise it asks the view to top up with sn and durationId. Type "4" goes to
     * openDeductBalance, and other types do nothing.
     */
    private void checkTreadmill(final String sn) {
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("v1/treadmillPoint/check"))
                .cancelByTag(this)
                .param("sn", sn)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        TreadmillTypeBean treadmillTypeBean = TreadmillTypeBean.objectFromData(responseStr);
                        if (ObjectUtils.isNotEmpty(treadmillTypeBean.getData())) {
                            if (ObjectUtils.isNotEmpty(treadmillTypeBean.getData().getType())) {
                                switch (treadmillTypeBean.getData().getType()) {
                                    case "1":
                                        // Example: with a price of 12 and a cached balance of 10,
                                        // the check fails, so the view is sent to top up with this
                                        // sn and durationId. A balance of 12 or more starts the
                                        // session.
                                        if (price != -1) {
                                            UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                                            // With no cached user info, nothing happens at all,
                                            // not even hideProgress.
                                            if (ObjectUtils.isNotEmpty(dataBean)) {
                                                if (dataBean.getMoney() >= price) {
                                                    startPaidSession(sn);
                                                } else {
                                                    view.showToast("余额不足，请充值");
                                                    view.openRecharge(sn, durationId);
                                                }
                                            }
                                        } else {
                                            view.hideProgress();
                                            view.showToast("获取跑步单价错误");
                                        }
                                        break;
                                    case "4":
                                        // Type 4 hands over to the view without hiding progress or
                                        // sending any request.
                                        view.openDeductBalance(sn);
                                        break;
                                    // Any other type, including an unknown one, ends silently and
                                    // leaves progress as it is.
                                    default:
                                        break;
                                }
                            } else {
                                view.hideProgress();
                                view.showToast("该跑步机无状态");
                            }
                        } else {
                            view.hideProgress();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // The three TreadmillStatus codes arrive as the error message and all lead
                        // to showStartFailed with no toast. Any other message is shown as a toast.
                        if (message.equals(TreadmillStatus.正在使用.getCode())){
                            view.showStartFailed();
                        }else if (message.equals(TreadmillStatus.离线.getCode())){
                            view.showStartFailed();
                        }else if (message.equals(TreadmillStatus.跑步机没反馈.getCode())){
                            view.showStartFailed();
                        }else{
                            view.hideProgress();
                            view.showToast(message);
                        }

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A success callback's message is shown as a toast after progress is
                        // hidden, and no session starts.
                        view.hideProgress();
                        view.showToast(message);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build().getAuth();
    }

    /**
     * Needs durationId from loadDefaultPrice. Without it no request is sent and only
     * showStartFailed is called.
     */
    private void startPaidSession(final String sn) {
        // durationId is only set by loadDefaultPrice, so a scan handled before that load returns
        // ends here.
        if (ObjectUtils.isNotEmpty(durationId)) {
            HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/start"))
                    .cancelByTag(this)
                    .param("sn", sn)
                    .param("durationId", durationId)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String responseStr) {
                            // On data, the view gets the sn through onRunStarted after the toast.
                            view.showToast("小区用户，开始跑步");
                            // The run only counts as started when the response has data. An error
                            // or success message shows a toast and then calls showStartFailed.
                            view.onRunStarted(sn);
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String message) {
                            view.showToast(message);
                            view.showStartFailed();
                        }
                    })
                    .setSuccessCallback(new SuccessCallback() {
                        @Override
                        public void onSuccess(String message) {
                            view.showToast(message);
                            view.showStartFailed();
                        }
                    })
                    .build().getAuth();
        } else {
            view.showStartFailed();
        }
    }

    /**
     * Logs the scanned treadmill in. The view gets onTreadmillLoggedIn on data, and any message
     * ends in a toast plus showStartFailed.
     */
    private void loginTreadmill(String sn) {
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/treadmillPoint/loginTreadmill"))
                .cancelByTag(this)
                .param("sn", sn)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        view.onTreadmillLoggedIn();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showToast(message);
                        view.showStartFailed();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showToast(message);
                        view.showStartFailed();
                    }
                }).build().getAuth();
    }

    /**
     * Adds the scanned treadmill under the user id read from the share code, then sends the view
     * home on data. Messages end as a toast plus showStartFailed.
     */
    private void addFamilyTreadmill(String userId, String sn) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/treadmillFamily/add"))
                .cancelByTag(this)
                .param("userId", userId)
                .param("sn", sn)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        view.navigateHome();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showToast(message);
                        view.showStartFailed();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showToast(message);
                        view.showStartFailed();
                    }
                })
                .build().getAuth();
    }

    /**
     * Fetches the default price and its duration id and stores both in the fields the paid start
     * steps read. It does not show or hide loading itself.
     */
    public void loadDefaultPrice() {
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/duration/getDefault"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        EstateDefaultBean defaultBean = EstateDefaultBean.objectFromData(responseStr);
                        if (ObjectUtils.isNotEmpty(defaultBean)){
                            EstateDefaultBean.DataBean dataBean = defaultBean.getData();
                            if (ObjectUtils.isNotEmpty(dataBean)){
                                // Double.parseDouble throws on a price that is not a number, and
                                // then neither field is updated. Both fields are set together, so
                                // after a successful load the price and durationId come from the
                                // same response.
                                price = Double.parseDouble(dataBean.getPrice());
                                durationId = dataBean.getId();
                                // The price shown is truncated to an int, so a price of "12.8" is
                                // displayed as 12.
                                view.showCodeError("" + (int) price);
                            }
                        }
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
                }).build().requestWithAuth();
    }
}
