package com.mivoro.suipao_core.http.callback;

/**
 * 返回数据回调
 *
 */

public interface DataCallback {

    /**
     * 请求数据回调
     */
    void onData(String res);
}
