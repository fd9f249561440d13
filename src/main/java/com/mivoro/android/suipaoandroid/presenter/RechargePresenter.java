/*
 * Drives the recharge screen: it loads the recharge options, asks the server for a payment order
 * for the chosen option, and hands that order to Alipay or WeChat pay. requestPayOrder is the
 * entry point for paying. Its data callback calls payWithAlipay or payWithWechat according to
 * payType, and their success callbacks update the balance and may go on to startRun. Every
 * callback reads shared state from the view: the recharge id, amount, type, sn and duration id.
 * WXPay is registered in the constructor and must be unregistered in detachView.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.os.AsyncTask;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AliPayOrderBena;
import com.mivoro.android.suipaoandroid.baen.RechargeListBean;
import com.mivoro.android.suipaoandroid.baen.WxPayOrderBean;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.function.pay.AlipayTask;
import com.mivoro.android.suipaoandroid.function.pay.PayResultListener;
import com.mivoro.android.suipaoandroid.view.RechargeView;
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
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.List;

public class RechargePresenter extends BasePresenter<RechargeView> {

    /**
     * The view passed to the constructor and read by every callback. It must also be a
     * BaseFragment, because both the constructor and payWithAlipay cast it to one.
     */
    private RechargeView view;

    //支付方式
    private static final int ALIPAY_TYPE = 1;
    /**
     * Both payment-type codes are used as switch case labels in requestPayOrder, so they must stay
     * compile-time constants and match the payType values sent to the server.
     */
    private static final int WECHAT_TYPE = 2;

    /**
     * Created and registered once in the constructor and unregistered in detachView; payWithWechat
     * reuses this single instance for every payment.
     */
    private WXPay wxPay;

    /**
     * The cast throws ClassCastException unless the view is a BaseFragment. WXPay is built with
     * that fragment's context, and register() is called here so that detachView has a matching
     * unregister().
     */
    public RechargePresenter(RechargeView view) {
        this.view = view;

        wxPay = new WXPay(((BaseFragment) view).getContext());
        wxPay.register();
    }

    /**
     * Unregisters WXPay first and then lets BasePresenter finish detaching the view.
     */
    @Override
    public void detachView() {

        //注销微信支付
        if (ObjectUtils.isNotNull(wxPay)) wxPay.unregister();

        super.detachView();
    }


    /**
     * Fetches the recharge options with get(), while the other requests here use getAuth(), and
     * shows them only when the parsed list is non-empty. A null bean, a null list or an empty list
     * just hides the loading state without telling the view anything. Every callback, onComplete
     * included, hides loading, so repeated hide calls must be harmless for the view.
     */
    public void loadRechargeList() {

        view.showLoading();

        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/recharge/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {

                        RechargeListBean bean = RechargeListBean.objectFromData(response);

                        if (ObjectUtils.isNotNull(bean)) {

                            List<RechargeListBean.DataBean> list = bean.getData();

                            // Only a non-empty list is shown; the early return skips the trailing
                            // hide calls below.
                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {

                                view.showRechargeList(list);

                                view.hideLoading();

                                return;
                            }

                            view.hideLoading();
                        }

                        view.hideLoading();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    // Error and success-callback messages both appear as a toast on the
                    // application context, not through the view's showMessage as in the other
                    // requests.
                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        ToastUtils.showToast(MyApplication.getInstance(), message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.hideLoading();
                        ToastUtils.showToast(MyApplication.getInstance(), message);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                })
                .build().get();
    }


    /**
     * 请求充值订单号
     *
     * @param payType 支付方式
     */
    public void requestPayOrder(int payType) {

        // Loading is hidden only in onComplete; the data, error and success paths leave that to
        // it.
        view.showLoading();

        // Sends the recharge option selected in the view, payType as its decimal string (2 becomes
        // "2"), fixed transactionType and payFlag values of 1, and an empty openId.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/orderIn/toPay"))
                .cancelByTag(this)
                .param("rechargeId", view.getRechargeId())
                .param("payType", String.valueOf(payType))  //支付方式,1. 支付宝支付。 2. 微信支付
                .param("transactionType", String.valueOf(1))
                .param("payFlag", String.valueOf(1))
                .param("openId", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        // The response is parsed according to the payType this call was made with:
                        // 1 as an Alipay order string, 2 as WeChat pay parameters. Any other
                        // payType, or a null bean or data, ends the request with no payment and no
                        // message.
                        switch (payType) {
                            case ALIPAY_TYPE: {

                                AliPayOrderBena bena = AliPayOrderBena.objectFromData(response);

                                if (ObjectUtils.isNotNull(bena) && ObjectUtils.isNotNull(bena.getData())) {
                                    payWithAlipay(bena.getData());
                                }

                                break;
                            }
                            case WECHAT_TYPE:

                                WxPayOrderBean wxPayOrderBean = WxPayOrderBean.objectFromData(response);

                                if (ObjectUtils.isNotNull(wxPayOrderBean) && ObjectUtils.isNotNull(wxPayOrderBean.getData())) {
                                    payWithWechat(wxPayOrderBean.getData());
                                }

                                break;
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    // Errors and server messages go to the view's showMessage rather than to a
                    // toast.
                    @Override
                    public void onError(String message) {

                        view.showMessage(message);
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
                .build().getAuth();
    }

    /**
     * 使用支付宝支付
     *
     * @param orderInfo 订单号
     */
    public void payWithAlipay(String orderInfo) {

        // AlipayTask runs on the shared thread-pool executor with orderInfo as its single
        // argument, and its PayResultListener callbacks drive the view. The cast again requires
        // the view to be a BaseFragment.
        new AlipayTask((BaseFragment) view, new PayResultListener() {
            @Override
            public void onPaySuccess() {

                view.showMessage("支付成功");
                // The balance update uses the amount from the view and is posted after the success
                // message and before the follow-up switch.
                BalanceUpdateEvent.updateBalance(view.getMoney());

                // getType() picks the follow-up after payment: 666 starts the run with
                // view.getSn(), 696 closes the view, and 999 shows the result with code 213.
                // Any other value stops after the message and the balance update. The WeChat
                // callback repeats this switch, so the two must be changed together.
                switch (view.getType()) {
                    case 666: {
                        startRun(view.getSn());
                        break;
                    }
                    case 696:
                        view.finishView();
                        break;
                    case 999: {

                        view.showRechargeResult(213, view.getType(), view.getSn(), view.getDurationId());
                        break;
                    }
                }
            }

            @Override
            public void onPayProcessing() {

            }

            @Override
            public void onPayFailed() {

                view.showMessage("支付失败");
                // A failed Alipay payment shows the result with code 123 together with the current
                // type, sn and duration id. Cancellation and network errors only show a message.
                view.showRechargeResult(123, view.getType(), view.getSn(), view.getDurationId());
            }

            @Override
            public void onPayCancelled() {
                view.showMessage("支付取消");
            }

            @Override
            public void onNetworkError() {
                view.showMessage("网络异常");
            }

        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderInfo);

    }

    /**
     * 使用微信支付
     *
     * @param data 订单信息
     */
    public void payWithWechat(WxPayOrderBean.DataBean data) {

        // All six WeChat fields must be non-null before pay() is called. If any is missing, only
        // an error message is shown and no callback is set.
        if (ObjectUtils.isNotNull(data.getPartnerid())
                && ObjectUtils.isNotNull(data.getPrepayid())
                && ObjectUtils.isNotNull(data.getPackageX())
                && ObjectUtils.isNotNull(data.getNoncestr())
                && ObjectUtils.isNotNull(data.getTimestamp())
                && ObjectUtils.isNotNull(data.getSign())) {

            wxPay.pay(data.getPartnerid(),
                    data.getPrepayid(),
                    data.getPackageX(),
                    data.getNoncestr(),
                    data.getTimestamp(),
                    data.getSign());

            // Results arrive through this callback on the shared wxPay. On success the balance is
            // updated before the message, the reverse of the Alipay order. The follow-up switch
            // matches the one in payWithAlipay.
            wxPay.setCallback(new WXResultCallback() {
                @Override
                public void onSuccess() {

                    BalanceUpdateEvent.updateBalance(view.getMoney());

                    view.showMessage("支付成功");

                    switch (view.getType()) {
                        case 666:
                            startRun(view.getSn());
                            break;
                        case 696:
                            view.finishView();
                            break;
                        case 999:
                            view.showRechargeResult(213, view.getType(), view.getSn(), view.getDurationId());
                            break;
                    }
                }

                @Override
                public void onCancel() {

                    view.showMessage("支付取消");
                }

                @Override
                public void onFailure(String message) {
                    // Failure shows the same code-123 result as Alipay and then the message
                    // supplied by WXPay.
                    view.showRechargeResult(123, view.getType(), view.getSn(), view.getDurationId());
                    view.showMessage(message);
                }
            });

        } else {

            view.showMessage("订单信息错误！！");
        }
    }


    /**
     * 开始跑步接口
     *
     * @param sn 设备编号
     */
    private void startRun(final String sn) {

        // The duration id from the view is sent as durationId. Without it no request is made and
        // the view is told the start failed.
        String orderNo = view.getDurationId();

        if (ObjectUtils.isNotNull(orderNo)) {

            //开始跑步
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("a/cost/start"))
                    .cancelByTag(this)
                    .param("sn", sn)
                    .param("durationId", orderNo)
                    .setDataCallback(new DataCallback() {
                        // Any data response counts as a started run, and the sn passed in is
                        // handed back through onRunStarted.
                        @Override
                        public void onData(String response) {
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
                        // A success-callback message is treated like an error here: it is shown
                        // and the start is reported as failed.
                        @Override
                        public void onSuccess(String message) {

                            view.showMessage(message);
                            view.showStartFailed();
                        }
                    })
                    .build().getAuth();

        } else {
            view.showMessage("开机失败");
            view.showStartFailed();
        }

    }
}
