/*
 * Drives VIP purchase: it loads VIP cards into an adapter, reports the selected card's price and
 * id, compares the stored balance with that price, and pays either from the balance or through an
 * external order. For other pay types, pay requests an order from a/orderIn/toPay, and the data
 * callback hands it to an AlipayTask or to the WXPay instance, depending on PayType. The success
 * paths (balance purchase data, Alipay success, WXPay success) end in refreshUserInfo. That call
 * stores fresh user data in UserManager and asks the view to refresh. WXPay is registered in the
 * constructor and unregistered in detachView.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.os.AsyncTask;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.VipListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AliPayOrderBena;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.baen.VipListBean;
import com.mivoro.android.suipaoandroid.baen.WxPayOrderBean;
import com.mivoro.android.suipaoandroid.fragment.newVersion.VipPayFragment;
import com.mivoro.android.suipaoandroid.function.pay.AlipayTask;
import com.mivoro.android.suipaoandroid.function.pay.PayResultListener;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.view.VipListView;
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
import com.mivoro.suipao_core.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class VipPresenter extends BasePresenter<VipListView> {
    /**
     * One instance per presenter, shared by every startWxPay call; it stays registered until
     * detachView.
     */
    private WXPay wxPay;
    private VipListView view;
    private List<VipListBean.DataBean> vipList;
    /**
     * Holds the card selection: loadVipList fills it, and getSaleText and getSelectedVipId read
     * the selected card from it.
     */
    private VipListAdapter vipAdapter;

    /**
     * The view must be castable to both BaseFragment and VipPayFragment, or a ClassCastException
     * is thrown here. The adapter is handed to the view before any cards are loaded.
     */
    public VipPresenter(VipListView view) {
        this.view = view;
        //微信支付
        wxPay = new WXPay(((BaseFragment) view).getContext());
        wxPay.register();

        vipList = new ArrayList<>();
        vipAdapter = new VipListAdapter(((VipPayFragment) view).getContext());
        view.setAdapter(vipAdapter);
    }

    @Override
    public void detachView() {
        // Guards the unregister, then lets BasePresenter finish detaching.
        if (ObjectUtils.isNotEmpty(wxPay)) {
            wxPay.unregister();
        }
        super.detachView();
    }

    public void loadVipList() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/vip/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        VipListBean bean = VipListBean.objectFromData(data);
                        // Only a non-empty list replaces the cards; an empty or failed reply
                        // leaves the adapter with whatever cards it already had.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
                            vipAdapter.setCards(bean.getData());
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .build()
                .requestWithAuth();
    }

    /**
     * Returns the selected card's sale as text, or null when no card is selected; isBalanceEnough
     * parses this text back into a double.
     */
    public String getSaleText() {
        VipListBean.DataBean bean = vipAdapter.getSelectedCard();
        return ObjectUtils.isNotEmpty(bean) ? String.valueOf(bean.getSale()) : null;
    }

    /**
     * Returns true only when user info exists, a card is selected, and its sale does not exceed
     * the balance. Example: sale 30.0 with balance 30.0 gives 30.0 > 30.0, which is false, so
     * enough is true; with balance 29.99 it is false. Missing user info or no selection gives
     * false.
     */
    public boolean isBalanceEnough() {
        boolean enough = false;
        UserInfoBean.DataBean userBean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotEmpty(userBean)) {
            double balance = userBean.getMoney();
            // getSaleText is called twice here, and each call reads the adapter's current
            // selection again.
            if (ObjectUtils.isNotEmpty(getSaleText()) && !(Double.parseDouble(getSaleText()) > balance))
                enough = true;
        }
        return enough;
    }

    public String getSelectedVipId() {
        VipListBean.DataBean bean = vipAdapter.getSelectedCard();
        return ObjectUtils.isNotEmpty(bean) ? bean.getId() : null;
    }

    /**
     * For 余额, rechargeId is sent to buyVip as vipId, and an sn that ObjectUtils.isNotEmpty rejects
     * goes out as an empty string instead.
     */
    public void pay(final PayType payType, final double amount, String rechargeId, String sn) {
        switch (payType) {
            case 余额:
                if (ObjectUtils.isNotEmpty(sn)) {
                    buyVip(rechargeId, sn);
                } else {
                    buyVip(rechargeId, "");
                }
                break;
            // Every other PayType creates a server order with fixed transactionType and payFlag
            // values and an empty openId. Price is String.valueOf of the double, so 30.0 is sent
            // as "30.0".
            default:
                view.showLoading();
                HttpRequest.newBuilder()
                        .url(UrlBuilder.getInstance().getAbsoluteUrl("a/orderIn/toPay"))
                        .cancelByTag(this)
                        .param("payType", String.valueOf(payType.getCode()))
                        .param("transactionType", String.valueOf(1))
                        .param("payFlag", String.valueOf(5))
                        .param("price", String.valueOf(amount))
                        .param("rechargeId", rechargeId)
                        .param("openId", "")
                        .setDataCallback(new DataCallback() {
                            @Override
                            public void onData(String data) {
                                // Only 支付宝 and 微信 start a payment; any other non-balance type gets
                                // an order but nothing further. A reply that fails to parse is
                                // dropped without a message.
                                switch (payType) {
                                    case 支付宝:
                                        AliPayOrderBena aliPayOrderBena = AliPayOrderBena.objectFromData(data);
                                        if (ObjectUtils.isNotEmpty(aliPayOrderBena) && ObjectUtils.isNotEmpty(aliPayOrderBena.getData())) {
                                            startAlipay(aliPayOrderBena.getData(), amount);
                                        }
                                        break;
                                    case 微信:
                                        //发起微信支付
                                        WxPayOrderBean wxPayBean = WxPayOrderBean.objectFromData(data);
                                        if (ObjectUtils.isNotEmpty(wxPayBean) && ObjectUtils.isNotEmpty(wxPayBean.getData())) {
                                            startWxPay(wxPayBean.getData(), amount);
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
                        .setCompleteCallback(new CompleteCallback() {
                            @Override
                            public void onComplete() {
                                // Pairs with the showLoading above; the 余额 path never shows or
                                // hides loading.
                                view.hideLoading();
                            }
                        })
                        .setSuccessCallback(new SuccessCallback() {
                            @Override
                            public void onSuccess(String message) {
                                view.showMessage(message);
                            }
                        })
                        .build()
                        .getAuth();
                break;
        }
    }

    /**
     * Any data callback triggers refreshUserInfo without parsing the body; the error and success
     * callbacks only show their message.
     */
    public void buyVip(String vipId, String sn) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/vip/buyVip"))
                .cancelByTag(this)
                .param("vipId", vipId)
                .param("sn", sn)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        refreshUserInfo();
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
                .build()
                .getAuth();
    }

    /**
     * Runs an AlipayTask on the shared thread-pool executor with the order string. Success shows a
     * message and refreshes user info; failure, cancel and network error only show a message;
     * processing does nothing. The view must be a BaseFragment.
     */
    private void startAlipay(String orderInfo, final double amount) {
        new AlipayTask((BaseFragment) view, new PayResultListener() {
            @Override
            public void onPaySuccess() {
                view.showMessage("支付成功");
                refreshUserInfo();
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
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderInfo);
    }

    /**
     * Passes six fields of the server order to wxPay.pay, then sets the result callback on the
     * same wxPay instance. Only onSuccess goes on to refreshUserInfo; cancel and failure just show
     * a message.
     */
    public void startWxPay(WxPayOrderBean.DataBean bean, double amount) {
        wxPay.pay(bean.getPartnerid(), bean.getPrepayid(), bean.getPackageX(),
                bean.getNoncestr(), bean.getTimestamp(), bean.getSign());
        wxPay.setCallback(new WXResultCallback() {
            @Override
            public void onSuccess() {
                view.showMessage("支付成功");
                refreshUserInfo();
            }

            @Override
            public void onCancel() {
                view.showMessage("支付取消");
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 刷新用户资料
     */
    public void refreshUserInfo() {
        // Sent with requestWithAuth. When the reply holds user data, it is stored in UserManager
        // and the view refreshes its list. An empty or unparseable reply sets the stored user info
        // to null. The complete callback is empty.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserInfoBean bean = UserInfoBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            UserInfoBean.DataBean userBen = bean.getData();
                            //存储新的用户资料
                            UserManager.getInstance().setUserInfo(userBen);
                            // All three preference flags are written as true on every refresh that
                            // returns user data, whatever that data contains.
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip0", true);
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip1", true);
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip5", true);
                            view.refreshList();
                        } else {
                            UserManager.getInstance().setUserInfo(null);
                        }
                    }

                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                    }
                })
                .build()
                .requestWithAuth();
    }

}
