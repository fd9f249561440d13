/*
 * Stand-in for the WeChat Open SDK's BaseResp (not served by Maven Central here): WeChat's answer
 * to a request, handed to IWXAPIEventHandler.onResp; errCode is one of ErrCode.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
