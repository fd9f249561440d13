/*
 * Stand-in for the WeChat Open SDK's IWXAPIEventHandler (not served by Maven Central here): what
 * the app's wxapi entry activities hand to IWXAPI.handleIntent.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
