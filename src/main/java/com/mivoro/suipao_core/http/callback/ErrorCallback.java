package com.mivoro.suipao_core.http.callback;

/**
 * 返回数据错误回调
 *
 */

public interface ErrorCallback {

    /**
     * 响应错误回调
     */
    void onError(String res);
}
