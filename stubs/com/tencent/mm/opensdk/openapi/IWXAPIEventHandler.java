/*
 * Stand-in for the WeChat Open SDK's IWXAPIEventHandler (not served by Maven Central here): what
 * the app's wxapi entry activities hand to IWXAPI.handleIntent.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
