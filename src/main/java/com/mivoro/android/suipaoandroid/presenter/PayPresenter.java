/*
 * Handles the payment side of a duration view: paying an amount through Alipay or WeChat, listing
 * the durations on offer, starting a cost record and skipping the insurance step. pay first
 * requests an order from a/orderIn/toPay, then hands the order data to the matching payment path.
 * On success, that path updates the balance through BalanceUpdateEvent and calls onPaid. The WXPay
 * helper is created and registered in the constructor and unregistered in detachView.
 * loadDurations filters the duration list and picks the day or night display by the current hour.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.os.AsyncTask;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AliPayOrderBena;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.baen.WxPayOrderBean;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.function.pay.AlipayTask;
import com.mivoro.android.suipaoandroid.function.pay.PayResultListener;
import com.mivoro.android.suipaoandroid.model.FillStatus;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.view.DurationView;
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

import com.mivoro.android.suipaoandroid.function.CourseFilter;

import java.util.Calendar;
import java.util.List;

public class PayPresenter extends BasePresenter<DurationView> {

    private DurationView view;
    /**
     * One WXPay per presenter, shared by every WeChat payment it starts.
     */
    private WXPay wxPay;

    public PayPresenter(DurationView view) {
        this.view = view;
        // The view must be a BaseFragment, because its context is taken through this cast.
        wxPay = new WXPay(((BaseFragment) view).getContext());
        wxPay.register();
    }

    @Override
    public void detachView() {
        // Unregisters the helper that the constructor registered, before the base class detaches
        // the view.
        if (ObjectUtils.isNotNull(wxPay)) {
            wxPay.unregister();
        }
        super.detachView();
    }

    /**
     * amout is sent as price through String.valueOf(double), so 30 becomes 30.0. The same value is
     * passed on to the payment path and later to BalanceUpdateEvent.
     */
    public void pay(final PayType payType, final double amout) {
        view.showLoading();
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/orderIn/toPay"))
                .cancelByTag(this)
                .param("payType", String.valueOf(payType.getCode()))
                .param("transactionType", String.valueOf(1))
                .param("payFlag", String.valueOf(1))
                .param("price", String.valueOf(amout))
                .param("openId", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        // The body is parsed by the requested type, as AliPayOrderBena or
                        // WxPayOrderBean. A missing or unparsable order skips payment without a
                        // message, and any other PayType value does nothing.
                        switch (payType) {
                            case 支付宝:
                                AliPayOrderBena aliPayOrderBena = AliPayOrderBena.objectFromData(s);
                                if (ObjectUtils.isNotNull(aliPayOrderBena) &&
                                        ObjectUtils.isNotNull(aliPayOrderBena.getData())) {
                                    payWithAlipay(aliPayOrderBena.getData(), amout);
                                }
                                break;
                            case 微信:
                                WxPayOrderBean wxPayOrderBean = WxPayOrderBean.objectFromData(s);
                                if (ObjectUtils.isNotNull(wxPayOrderBean) &&
                                        ObjectUtils.isNotNull(wxPayOrderBean.getData())) {
                                    payWithWechat(wxPayOrderBean.getData(), amout);
                                }
                                break;
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String s) {
                view.showMessage(s);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // Ends the loading state for the order request only; the payment outcome is
                // reported later through the payment callbacks.
                view.hideLoading();
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String s) {
                view.showMessage(s);
            }
        }).build()
                .getAuth();

    }

    public void loadDurations() {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/duration/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        DurationBean bean = DurationBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(bean)) {
                            List<DurationBean.DataBean> temp = bean.getData();

                            if (ObjectUtils.isNotNull(temp) && temp.size() > 0) {
                                // CourseFilter.filter is applied before either list is shown, and
                                // an empty or missing list shows nothing.
                                List<DurationBean.DataBean> d = CourseFilter.filter(temp);
                                // Because && binds tighter than ||, this reads (1 to 17) or 23.
                                // Hours 0 and 18 to 22 go to showNightDurations, and all other
                                // hours go to showDayDurations.
                                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                if (hour < 18 && hour > 0 || hour > 22) {
                                    view.showDayDurations(d);
                                } else {
                                    view.showNightDurations(d);
                                }

                            }
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String s) {
                view.showMessage(s);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String s) {
                view.showMessage(s);
            }
        }).build()
                .get();

    }

    public void startCostRecord(String sn, String durationId) {

        // Nothing is sent without a duration id, while sn is passed as given.
        if (ObjectUtils.isNotNull(durationId)) {
            HttpRequest
                    .newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/start"))
                    .cancelByTag(this)
                    .param("sn", sn)
                    .param("durationId", durationId)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String s) {
                            // The body is not read; any data response counts as the run having
                            // started.
                            view.onRunStarted();
                        }
                    }).setSuccessCallback(new SuccessCallback() {
                @Override
                public void onSuccess(String s) {
                    view.showMessage(s);
                }
            }).setErrorCallback(new ErrorCallback() {

                @Override
                public void onError(String s) {
                    view.showMessage(s);
                }
            }).build()
                    .getAuth();
        }
    }

    private void payWithAlipay(String payInfo, final double amount) {
        // AlipayTask receives the view as a BaseFragment and reports back through these listener
        // methods.
        AlipayTask alipayTask = new AlipayTask(((BaseFragment) view), new PayResultListener() {
            @Override
            public void onPaySuccess() {
                view.showMessage("支付成功");
                BalanceUpdateEvent.updateBalance(amount);
                view.onPaid();
            }

            // A processing result gets no feedback.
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
        });
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel instead of
        // queueing it behind other AsyncTasks on the default serial executor.
        alipayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, payInfo);
    }

    public void payWithWechat(WxPayOrderBean.DataBean bean, final double amount) {
        // The WxPayOrderBean fields are passed in this order, with getPackageX supplying the
        // package value.
        wxPay.pay(bean.getPartnerid(), bean.getPrepayid(), bean.getPackageX(), bean.getNoncestr(),
                bean.getTimestamp(), bean.getSign());
        // The handler is set on the shared wxPay after pay is called.
        wxPay.setCallback(new WXResultCallback() {
            @Override
            public void onSuccess() {
                view.showMessage("支付成功");
                // Follows the same success path as Alipay: the balance is updated by the paid
                // amount, then onPaid is called.
                BalanceUpdateEvent.updateBalance(amount);
                view.onPaid();

            }

            @Override
            public void onCancel() {
                view.showMessage("支付取消");
            }

            @Override
            public void onFailure(String code) {
                // The failure code itself is shown as the message.
                view.showMessage(code);
            }
        });
    }

    /**
     * Sends insuranceStatus as JSON with the code of FillStatus.跳过. There is no error callback, so
     * a failure only ends the loading state.
     */
    public void skipInsurance() {
        view.showLoading();
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this)
                .addJsonParam("insuranceStatus", String.valueOf(FillStatus.跳过.getCode()))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        // The cached user is updated and stored back, so the local copy matches
                        // the server without another fetch.
                        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
                        user.setInsuranceStatus(FillStatus.跳过.getCode());
                        UserManager.getInstance().setUserInfo(user);
                        view.showMessage("设置成功");
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }
        }).build()
                .postJsonAuth();
    }
}
