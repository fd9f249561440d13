/*
 * Sends image shares through the WeChat API object and gets their outcome back by local broadcast.
 * The entry activity calls the static sendResult, which packs the response's code and text into an
 * intent. Each registered WXShare's receiver turns that intent into one listener call. The
 * broadcast action differs from the payment one, so payment answers never reach share listeners.
 * An answer that arrives while the object is unregistered, or with no listener set, is dropped.
 */
package com.mivoro.android.suipaoandroid.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares an image to a WeChat chat or to Moments. WeChat answers through WXEntryActivity; between
 * register() and unregister() that answer reaches the listener.
 */
public class WXShare {

    private static final String ACTION_SHARE_RESULT = "com.mivoro.android.suipaoandroid.wxapi.SHARE_RESULT";
    private static final String EXTRA_ERR_CODE = "errCode";
    private static final String EXTRA_ERR_STR = "errStr";

    private final Context context;
    private final IWXAPI api;
    /**
     * Read when a broadcast arrives, so the listener set at that moment gets the answer.
     */
    private WXShareListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) {
                return;
            }
            // A missing code defaults to ERR_COMM and so is reported as a failure.
            int errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                String errStr = intent.getStringExtra(EXTRA_ERR_STR);
                // A null error text falls back to a fixed message, so onFailure never gets null.
                listener.onFailure(errStr != null ? errStr : "分享失败");
            }
        }
    };

    public WXShare(Context context) {
        // Keeps the application context, not the one passed in, so no activity is held.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, WXPay.APP_ID);
    }

    public void register() {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESULT));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public void setListener(WXShareListener listener) {
        this.listener = listener;
    }

    /**
     * @param timeline true: to Moments; false: to a chat
     */
    public void shareImage(Bitmap bitmap, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = new WXMediaMessage(new WXImageObject(bitmap));
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Hands WeChat's answer to a share to the registered WXShare objects (from WXEntryActivity).
     */
    static void sendResult(Context context, BaseResp resp) {
        Intent intent = new Intent(ACTION_SHARE_RESULT);
        intent.putExtra(EXTRA_ERR_CODE, resp.errCode);
        intent.putExtra(EXTRA_ERR_STR, resp.errStr);
        // Delivered inside this process to the receivers registered at that moment.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
