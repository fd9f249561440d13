package com.mivoro.android.suipaoandroid.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order through WeChat Pay. pay() hands the order the server signed to WeChat, which
 * answers through WXPayEntryActivity; between register() and unregister() that answer reaches the
 * callback set last.
 */
public class WXPay {

    /**
     * The app's id at WeChat's open platform. The first commit names none; the WeChat SDK
     * stand-in accepts any.
     */
    public static final String APP_ID = "";

    private static final String ACTION_PAY_RESULT = "com.mivoro.android.suipaoandroid.wxapi.PAY_RESULT";
    private static final String EXTRA_ERR_CODE = "errCode";
    private static final String EXTRA_ERR_STR = "errStr";

    private final Context context;
    private final IWXAPI api;
    private WXResultCallback callback;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (callback == null) {
                return;
            }
            int errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                callback.onSuccess();
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callback.onCancel();
            } else {
                String errStr = intent.getStringExtra(EXTRA_ERR_STR);
                callback.onFailure(errStr != null ? errStr : "支付失败");
            }
        }
    };

    public WXPay(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID);
    }

    public void register() {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_PAY_RESULT));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public void setCallback(WXResultCallback callback) {
        this.callback = callback;
    }

    public void pay(String partnerId, String prepayId, String packageValue, String nonceStr,
                    String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * Hands WeChat's answer to a payment to the registered WXPay objects (from WXPayEntryActivity).
     */
    static void sendResult(Context context, BaseResp resp) {
        Intent intent = new Intent(ACTION_PAY_RESULT);
        intent.putExtra(EXTRA_ERR_CODE, resp.errCode);
        intent.putExtra(EXTRA_ERR_STR, resp.errStr);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
