/*
 * Stand-in for the WeChat Open SDK's WXAPIFactory and its IWXAPI (not served by Maven Central
 * here; the real SDK talks to the WeChat app). Billing and sharing are not rebuilt. sendReq
 * answers as WeChat does, by starting the app's own entry activity
 * (<package>.wxapi.WXPayEntryActivity for a payment, <package>.wxapi.WXEntryActivity for a
 * share) with the outcome, which handleIntent then hands to the IWXAPIEventHandler as a BaseResp:
 *  - PayReq: unpaid, PayResp with ERR_COMM (failed). Only a test's own call to
 *    setPaidForTest(true) makes it answer ERR_OK (paid).
 *  - SendMessageToWX.Req: nothing is shared, SendMessageToWX.Resp with ERR_COMM and errStr
 *    saying so.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static volatile boolean paidForTest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext());
    }

    /** For tests only: makes the next WeChat payments answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private static final class Api implements IWXAPI {
        private static final String EXTRA_TYPE = "_wxapi_command_type";
        private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
        private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String entry;
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TYPE, req.getType());
            if (req instanceof PayReq) {
                entry = "WXPayEntryActivity";
                intent.putExtra(EXTRA_ERR_CODE, paidForTest ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
            } else if (req instanceof SendMessageToWX.Req) {
                entry = "WXEntryActivity";
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                intent.putExtra(EXTRA_ERR_STR, "nothing shared: sharing to WeChat is not available");
            } else {
                return false;
            }
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi." + entry);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}
