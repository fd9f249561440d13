package com.mivoro.android.suipaoandroid.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The activity WeChat starts with its answer to a payment (it looks for it under this name in the
 * app's wxapi package). It takes the answer as WXEntryActivity does, hands it to WXPay and closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        WXPay.sendResult(this, resp);
        finish();
    }
}
