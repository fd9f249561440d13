/*
 * Stand-in for the WeChat Open SDK's PayResp (not served by Maven Central here): the outcome of a
 * PayReq (errCode ERR_OK: paid; ERR_COMM: unpaid, failed; ERR_USER_CANCEL: the user left).
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
