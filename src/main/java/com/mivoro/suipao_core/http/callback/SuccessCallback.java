package com.mivoro.suipao_core.http.callback;

/**
 * 请求失败回调
 * 网络错误或数据解析错误时返回错误信息
 *
 */

public interface SuccessCallback {

    /**
     * 返回错误信息
     */
    void onSuccess(String res);
}
