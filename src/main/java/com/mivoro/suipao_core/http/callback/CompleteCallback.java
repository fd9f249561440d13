package com.mivoro.suipao_core.http.callback;

/**
 * 响应完成回调
 *
 */

public interface CompleteCallback {

    /**
     * 请求完成
     */
    void onComplete();
}
