/*
 * Lists month cards, checks the selected card against the cached balance, and buys that card by
 * balance, Alipay or WeChat for a MonthCardView that must also be a BaseFragment. The constructor
 * creates the adapter, hands it to the view and registers a WXPay instance, which detachView
 * unregisters. loadMonthCards fills the adapter and enables or disables paying. getSelectedPrice,
 * getSelectedId and isBalanceEnough read the adapter's current selection. pay either calls the
 * balance purchase endpoint directly or first requests an order and passes the returned order data
 * to the Alipay task or to WXPay; each path reports its result through view messages and, on
 * success, showEmpty.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.os.AsyncTask;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.MonthCardAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AliPayOrderBena;
import com.mivoro.android.suipaoandroid.baen.MonthCardBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.baen.WxPayOrderBean;
import com.mivoro.android.suipaoandroid.function.pay.AlipayTask;
import com.mivoro.android.suipaoandroid.function.pay.PayResultListener;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.view.MonthCardView;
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

import java.util.List;

public class MonthCardPresenter extends BasePresenter<MonthCardView>{

    /**
     * Releases the WXPay registration made in the constructor, then lets the base class detach the
     * view.
     */
    @Override
    public void detachView() {
        if (ObjectUtils.isNotNull(wxPay)) wxPay.unregister();
        super.detachView();
    }

    private MonthCardView view;
    /**
     * Owns the card list and the current selection; every price and id lookup reads from it.
     */
    private final MonthCardAdapter adapter;
    /**
     * Created and registered in the constructor and reused for every WeChat payment until
     * detachView unregisters it.
     */
    private WXPay wxPay;

    /**
     * The view must be a BaseFragment, otherwise the casts throw ClassCastException; its context
     * serves both WXPay and the adapter, and the adapter reaches the view before any data arrives.
     */
    public MonthCardPresenter(MonthCardView view){
        this.view = view;
        wxPay = new WXPay(((BaseFragment) view).getContext());
        wxPay.register();
        adapter = new MonthCardAdapter(((BaseFragment) view).getContext());
        view.setAdapter(adapter);
    }

    /**
     * 请求月卡列表
     */
    public void loadMonthCards(){
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appMonthcart/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The loading indicator is shown from inside the data callback and hidden
                        // in the complete callback.
                        view.showLoading();
                        MonthCardBean bean = MonthCardBean.objectFromData(data);
                        // A null bean changes nothing; a null or empty list shows "数据为空" and
                        // disables paying, so enablePay is reached only when the adapter has just
                        // received at least one card.
                        if (ObjectUtils.isNotNull(bean)){
                            List<MonthCardBean.DataBean> list = bean.getData();
                            if (ObjectUtils.isNotNull(list) && list.size() > 0){
                                adapter.setDataList(list);
                                view.enablePay();
                            }else{
                                view.showMessage("数据为空");
                                view.disablePay();
                            }
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
                // Both the error and the success callbacks call disablePay, leaving enablePay to
                // the data path with a non-empty list.
                view.disablePay();
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
                view.disablePay();
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }
        })
                .build()
                .get();
    }

    /**
     * 获取选中月卡的价格
     */
    public String getSelectedPrice() {
        // Returns null when no card is selected; callers must handle that case.
        MonthCardBean.DataBean bean = adapter.getSelectedCard();
        return ObjectUtils.isNotNull(bean)?bean.getPrice() : null;
    }

    /**
     * 余额是否足够
     */
    public boolean isBalanceEnough(){
        // Compares against the user info cached in UserManager, not a fresh server value; with no
        // cached user the answer is false.
        UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(dataBean)){
            double money = dataBean.getMoney();
            // True when a price exists and does not exceed the balance: price "30.0" against money
            // 25.5 gives false, and against 30.0 gives true. A price string that is not a number
            // makes parseDouble throw NumberFormatException.
            return ObjectUtils.isNotNull(getSelectedPrice()) &&
                    !(Double.parseDouble(getSelectedPrice()) > money);
        }
        return false;
    }

    /**
     * Same lookup as getSelectedPrice but returns the card id, or null when nothing is selected.
     */
    public String getSelectedId(){
        MonthCardBean.DataBean bean = adapter.getSelectedCard();
        return ObjectUtils.isNotNull(bean)?bean.getId() : null;
    }

    /**
     * 支付
     * @param payType  支付方式
     * @param appMonthcartId 月卡id
     */
    public void pay(final PayType payType, final double price, final String appMonthcartId){
        // 余额 skips the order request and does not use price; every other PayType first asks the
        // server for an order.
        switch (payType){
            case 余额:
                payWithBalance(appMonthcartId);
                break;
            default:
                // Loading is shown before the order request and hidden by its complete callback.
                view.showLoading();
                // The price double is sent through String.valueOf, so 30.0 goes out as "30.0"; the
                // card id is sent as rechargeId, while transactionType, payFlag and an empty
                // openId are fixed values.
                HttpRequest.newBuilder()
                        .url(UrlBuilder.getInstance().getAbsoluteUrl("a/orderIn/toPay"))
                        .cancelByTag(this)
                        .param("payType", String.valueOf(payType.getCode()))
                        .param("transactionType", String.valueOf(1))
                        .param("payFlag", String.valueOf(4))
                        .param("price", String.valueOf(price))
                        .param("rechargeId", appMonthcartId)
                        .param("openId", "")
                        .setDataCallback(new DataCallback() {
                            @Override
                            public void onData(String data) {
                                // How the body is parsed depends on the payment type: 支付宝 hands
                                // the order data to payWithAliPay, and 微信 hands the parsed
                                // DataBean to payWithWeChat. Any other type falls through the
                                // switch with no further action, and a null bean or null data also
                                // stops here.
                                switch (payType){
                                    case 支付宝:
                                        AliPayOrderBena bena = AliPayOrderBena.objectFromData(data);
                                        if (ObjectUtils.isNotNull(bena) &&
                                                ObjectUtils.isNotNull(bena.getData())){
                                            payWithAliPay(bena.getData(), price);
                                        }
                                        break;
                                    case 微信:
                                        WxPayOrderBean bean = WxPayOrderBean.objectFromData(data);
                                        if (ObjectUtils.isNotNull(bean) &&
                                                ObjectUtils.isNotNull(bean.getData())) {
                                            payWithWeChat(bean.getData(), price);
                                        }
                                        break;
                                }
                            }
                        }).setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                }).setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                }).setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String successInfo) {
                        view.showMessage(successInfo);
                    }
                }).
                        build().getAuth();
                break;
        }
    }

    /**
     * 余额支付
     */
    private void payWithBalance(String appMonthcartId) {
        // Loading is shown before the request and hidden by the complete callback whatever the
        // outcome.
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appMonthcart/buy"))
                .cancelByTag(this)
                .param("appMonthcartId", appMonthcartId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Any data callback counts as a successful purchase here; the body is not
                        // parsed.
                        view.showMessage("支付成功");
                        view.showEmpty();
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }
        }).build().getAuth();
    }

    /**
     * executeOnExecutor with THREAD_POOL_EXECUTOR runs the Alipay task in parallel instead of on
     * AsyncTask's default serial executor.
     */
    private void payWithAliPay(String orderInfo, final double price) {
        // The view is cast to BaseFragment again, as in the constructor. The listener turns each
        // outcome into a message, and only success also calls showEmpty.
        AlipayTask task = new AlipayTask((BaseFragment)view, new PayResultListener() {
            @Override
            public void onPaySuccess() {
                view.showMessage("支付成功");
                view.showEmpty();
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
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderInfo);
    }

    /**
     * Passes six server order fields to WXPay.pay in this order: partner id, prepay id, package,
     * nonce, timestamp, sign. It then sets the callback that turns the WeChat result into a
     * message, with showEmpty only on success. bean must be non-null; pay checks this before
     * calling.
     */
    public void payWithWeChat(WxPayOrderBean.DataBean bean, final double price) {
        wxPay.pay(bean.getPartnerid(),
                bean.getPrepayid(),
                bean.getPackageX(),
                bean.getNoncestr(),
                bean.getTimestamp(),
                bean.getSign());
        wxPay.setCallback(new WXResultCallback() {
            @Override
            public void onSuccess() {
                view.showMessage("支付成功");
                view.showEmpty();
            }

            @Override
            public void onCancel() {
                view.showMessage("支付取消");

            }

            @Override
            public void onFailure(String err) {
                view.showMessage(err);

            }
        });
    }
}
