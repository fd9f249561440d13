/*
 * Drives the pay-to-start page through three server calls. loadCost fetches the default duration's
 * price; pay orders a recharge and hands the returned order to Alipay or WeChat; onInsuranceCancel
 * records that the insurance form was skipped. One WXPay instance is registered in the constructor
 * and unregistered in detachView, and payWithWechat replaces its callback before each WeChat
 * payment. A successful payment posts a balance update of the paid amount. Each request shows
 * loading first and hides it from its complete callback.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AliPayOrderBena;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.baen.WxPayOrderBean;
import com.mivoro.android.suipaoandroid.contract.PayStartCostView;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.function.pay.AlipayTask;
import com.mivoro.android.suipaoandroid.function.pay.PayResultListener;
import com.mivoro.android.suipaoandroid.model.FillStatus;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.wxapi.WXPay;
import com.mivoro.android.suipaoandroid.wxapi.WXResultCallback;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay-to-start page: loads the price of the default run, pays a shortfall in the balance by
 * Alipay or WeChat, and lets the user skip the insurance form. The view must be a BaseFragment.
 */
public class PayStartCostPresenter extends BasePresenter<PayStartCostView> {

    private PayStartCostView view;
    /**
     * Lives as long as the presenter and is shared by every WeChat payment; each payWithWechat
     * overwrites its callback.
     */
    private WXPay wxPay;

    public PayStartCostPresenter(PayStartCostView view) {
        this.view = view;
        wxPay = new WXPay(((BaseFragment) view).getContext());
        // Registration happens once, here, so detachView must run to undo it.
        wxPay.register();
    }

    @Override
    public void detachView() {
        // Undoes the constructor's register before the base class detaches the view.
        wxPay.unregister();
        super.detachView();
    }

    /**
     * On the view, hideEmpty shows the retry state.
     */
    public void loadCost() {
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/duration/getDefault"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        DurationBean.DataBean duration = null;
                        try {
                            // Only the body's data object is parsed, with Gson, into a
                            // DurationBean.DataBean. duration stays null when the body is not JSON
                            // or has no data object.
                            JSONObject json = new JSONObject(data).optJSONObject("data");
                            if (json != null) {
                                duration = new Gson().fromJson(json.toString(), DurationBean.DataBean.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A null duration, whether from a bad body or a missing data object, gives
                        // the empty state instead of a cost.
                        if (ObjectUtils.isNotNull(duration)) {
                            view.showCostData(duration);
                        } else {
                            view.showEmpty();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // Errors and server messages are handled alike: the message is shown, then
                        // the view leaves the loading content for the state hideEmpty sets.
                        view.showMessage(message);
                        view.hideEmpty();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                        view.hideEmpty();
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Hides loading from the complete callback, separately from which state
                        // was chosen above.
                        view.hideLoading();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Orders a recharge of cost and pays it with payType; once paid the balance grows by cost.
     */
    public void pay(final PayType payType, final double cost) {
        view.showLoading();
        // transactionType and payFlag are sent as fixed 1s and openId as an empty string. price is
        // cost in Java's double form, e.g. 5.0 is sent as "5.0".
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/orderIn/toPay"))
                .cancelByTag(this)
                .param("payType", String.valueOf(payType.getCode()))
                .param("transactionType", String.valueOf(1))
                .param("payFlag", String.valueOf(1))
                .param("price", String.valueOf(cost))
                .param("openId", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The same payType that picked the channel also picks how the reply is
                        // parsed. The Alipay order's data is a pay-info string; the WeChat order's
                        // data holds the signed fields. A reply without data is dropped without
                        // any message.
                        switch (payType) {
                            case 支付宝:
                                AliPayOrderBena aliPayOrder = AliPayOrderBena.objectFromData(data);
                                if (ObjectUtils.isNotNull(aliPayOrder)
                                        && ObjectUtils.isNotNull(aliPayOrder.getData())) {
                                    payWithAlipay(aliPayOrder.getData(), cost);
                                }
                                break;
                            case 微信:
                                WxPayOrderBean wxPayOrder = WxPayOrderBean.objectFromData(data);
                                if (ObjectUtils.isNotNull(wxPayOrder) && ObjectUtils.isNotNull(wxPayOrder.getData())) {
                                    payWithWechat(wxPayOrder.getData(), cost);
                                }
                                break;
                        }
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
                        // Hides loading when the order request ends; the payment that onData
                        // starts reports its result only through messages.
                        view.hideLoading();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Runs the Alipay payment as an AsyncTask on the shared thread pool, with payInfo as its
     * argument. Every outcome is reported as a message, and only success posts the balance update.
     */
    private void payWithAlipay(String payInfo, final double cost) {
        new AlipayTask((BaseFragment) view, new PayResultListener() {
            @Override
            public void onPaySuccess() {
                view.showMessage("支付成功");
                // Posts cost as the balance change, e.g. 5.0 for a 5.0 recharge.
                BalanceUpdateEvent.updateBalance(cost);
            }

            @Override
            public void onPayProcessing() {
            }

            @Override
            public void onPayFailed() {
                view.showMessage("支付失败");
            }

            @Override
            public void onPayCancelled() {
                view.showMessage("支付取消");
            }

            @Override
            public void onNetworkError() {
                view.showMessage("网络异常");
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, payInfo);
    }

    /**
     * Sets the shared WXPay callback for this order before starting it, so the result is reported
     * against this cost. The six order fields go to wxPay.pay as the server returned them.
     */
    private void payWithWechat(WxPayOrderBean.DataBean order, final double cost) {
        wxPay.setCallback(new WXResultCallback() {
            @Override
            public void onSuccess() {
                view.showMessage("支付成功");
                BalanceUpdateEvent.updateBalance(cost);
            }

            @Override
            public void onCancel() {
                view.showMessage("支付取消");
            }

            @Override
            public void onFailure(String message) {
                view.showMessage(message);
            }
        });
        wxPay.pay(order.getPartnerid(), order.getPrepayid(), order.getPackageX(), order.getNoncestr(),
                order.getTimestamp(), order.getSign());
    }

    /**
     * Skips the insurance form; the page then goes on to start the run.
     */
    public void onInsuranceCancel() {
        view.showLoading();
        // Sends insuranceStatus as the skip code in a JSON body.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this)
                .addJsonParam("insuranceStatus", String.valueOf(FillStatus.跳过.getCode()))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Copies the new status into the cached user and stores it back, so the
                        // cache matches what was sent.
                        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
                        user.setInsuranceStatus(FillStatus.跳过.getCode());
                        UserManager.getInstance().setUserInfo(user);
                        // Called only from onData, so an error or a server message leaves the page
                        // where it is.
                        view.onInsuranceUpdated();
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
                        view.hideLoading();
                    }
                })
                .build()
                .postJsonAuth();
    }
}
