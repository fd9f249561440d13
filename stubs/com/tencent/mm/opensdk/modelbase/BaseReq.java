/*
 * Stand-in for the WeChat Open SDK's BaseReq (not served by Maven Central here): a request sent to
 * WeChat through IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
