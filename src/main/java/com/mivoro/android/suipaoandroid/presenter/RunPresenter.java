/*
 * Decides whether a treadmill, identified by its serial number, may start, and if so sends the
 * start request. loadDefaultDuration fills two fields, the unit price and the package id, that the
 * later steps read. fetchUserInfo(sn) refreshes the cached user record and either starts at once
 * when the month card is enabled, or asks checkTreadmill for the machine's charging type.
 * checkTreadmill then compares balance with price or opens the recharge or deduction screens.
 * startRun sends nothing until the package id is set, so loadDefaultDuration has to have succeeded
 * before a start can go out.
 */
package com.mivoro.android.suipaoandroid.presenter;

import static com.mivoro.suipao_core.util.ObjectUtils.isNotEmpty;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.EstateDefaultBean;
import com.mivoro.android.suipaoandroid.baen.TreadmillTypeBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.constant.DeviceStatus;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.view.RegisterView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

public class RunPresenter extends BasePresenter<RegisterView> {

    private RegisterView view;
    //跑步单价
    private double price = -1;
    //套餐ID
    private String durationId;

    public RunPresenter(RegisterView view) {
        this.view = view;
    }

    /**
     * price keeps -1 as a not-loaded marker until this method parses one, and durationId stays
     * null until then. Both are read by checkTreadmill and startRun.
     */
    public void loadDefaultDuration() {
        HttpRequest
                .newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("a/duration/getDefault")
                )
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        EstateDefaultBean bean = EstateDefaultBean.objectFromData(data);
                        if (isNotEmpty(bean)) {
                            EstateDefaultBean.DataBean dataBean = bean.getData();
                            if (isNotEmpty(dataBean)) {
                                // parseDouble throws NumberFormatException for a non-numeric price
                                // string. When the bean or its data is empty, both fields keep
                                // their earlier values.
                                price = Double.parseDouble(dataBean.getPrice());
                                durationId = dataBean.getId();
                            }
                        }
                        //如果不为空就记录默认套餐的单价
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    // Server error messages are shown to the user; network failures are ignored
                    // here. After a failure price stays at -1 and durationId stays unset.
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {

                    }
                })
                .build().requestWithAuth();
    }

    private void checkTreadmill(String sn) {
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("v1/treadmillPoint/check")
                )
                .cancelByTag(this)
                .param("sn", sn)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        TreadmillTypeBean bean = TreadmillTypeBean.objectFromData(data);
                        if (isNotEmpty(bean) && isNotEmpty(bean.getData())) {
                            //得到跑步机对应的属性
                            if (isNotEmpty(bean.getData().getType())) {
                                // Only the types "1" and "4" are handled. Any other non-empty type
                                // matches no case, and this callback makes no view call.
                                switch (bean.getData().getType()) {
                                    case "1": //小区用户收费
                                        // Example: with a price of 2.5, a balance of 3.0 starts
                                        // the run, while 2.0 re-enables the start button, shows a
                                        // low-balance message and opens recharge with this sn and
                                        // durationId. A price still at -1 means the default
                                        // package never loaded, so no comparison is tried.
                                        if (price != -1) {
                                            UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                                            // If no user record is cached, nothing happens in this
                                            // branch. On the path through fetchUserInfo, a record
                                            // is stored before checkTreadmill is called.
                                            if (isNotEmpty(dataBean)) {
                                                //余额不低于跑步单价
                                                if (dataBean.getMoney() >= price) {
                                                    startRun(sn);
                                                } else {
                                                    view.enableStart();
                                                    view.showMessage("余额不足，请充值");
                                                    view.openRecharge(sn, durationId);
                                                }
                                            }
                                        } else {
                                            view.showMessage("未获取跑步单价");
                                            view.enableStart();
                                        }
                                        break;
                                    case "4":
                                        view.enableStart();
                                        view.openDeductBalance(sn);
                                        break;
                                }
                            } else {
                                view.enableStart();
                                view.showMessage("该跑步机无状态");
                            }
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // The start button is re-enabled for every error. The codes
                        // DeviceStatus.正在使用, 离线 and 跑步机没反馈 all lead to the same failed-start view,
                        // and any other message is shown as text.
                        view.enableStart();
                        if (message.equals(DeviceStatus.正在使用.getCode())) {//使用中
                            view.showStartFailed();
                        }
                        //如果跑步机离线
                        else if (message.equals(DeviceStatus.离线.getCode())) {
                            view.showStartFailed();
                        } else if (message.equals(DeviceStatus.跑步机没反馈.getCode())) {
                            view.showStartFailed();
                        } else {
                            view.showMessage(message);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.enableStart();
                        view.showMessage(message);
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
     * 获取用户信息，并根据月卡状态与收费模式做响应处理
     */
    public void fetchUserInfo(String sn) {
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("a/user/getUserInfo")
                )
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The fresh record is cached before branching, so the balance check in
                        // checkTreadmill reads this response's balance.
                        UserInfoBean bean = UserInfoBean.objectFromData(data);
                        if (isNotEmpty(bean) && isNotEmpty(bean.getData())) {
                            UserManager.getInstance().setUserInfo(bean.getData());
                            UserInfoBean.DataBean dataBean = bean.getData();
                            if (isNotEmpty(dataBean)) {
                                //用户月卡启用状态
                                if (dataBean.getMonthcart_able() == 1) { //启用
                                    startRun(sn);
                                } else { //未启用
                                    //获取机器运行模式
                                    checkTreadmill(sn);
                                }
                            }
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // enableStart runs when this request completes, whatever the outcome, and
                        // does not wait for the startRun or checkTreadmill request it may have
                        // started.
                        view.enableStart();
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * 跑步开始请求
     */
    private void startRun(String sn) {
        // Without a durationId no request is sent and no view call is made, so the user sees no
        // message from this path.
        if (!isNotEmpty(durationId)) {
            return;
        }
        // sn and durationId are sent as request parameters through getAuth. The data callback
        // reports a started run, while both error and success messages are shown and treated as a
        // failed start.
        HttpRequest.newBuilder()
                .url(
                        UrlBuilder.getInstance()
                                .getAbsoluteUrl("a/cost/start")
                )
                .cancelByTag(this)
                .param("sn", sn)
                .param("durationId", durationId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.showMessage("小区用户，开始跑步");
                        view.onRunStarted(sn);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                        view.showStartFailed();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                        view.showStartFailed();
                    }
                })
                .build().getAuth();
    }
}
