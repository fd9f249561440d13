/*
 * Stand-in for the WeChat Open SDK's IWXAPI (not served by Maven Central here); see WXAPIFactory
 * for how the stand-in answers.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
