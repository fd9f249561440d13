package com.mivoro.suipao_core.http;

/**
 * 请求响应参数接口
 * 定义了请求响应的固定常量
 *
 */
public interface ResponseKeys {

    /**
     * 请求是否成功
     */
    String SUCCESS_KEY = "success";
    /**
     * 状态键码
     */
    String CODE_KEY = "code";
    /**
     * 仅有数据
     */
    String ONLY_DATA_KEY = "onlyData";
    /**
     * 返回的数据键码
     */
    String DATA_KEY = "data";
    /**
     * 消息键码
     */
    String MESSAGE_KEY = "message";
    /**
     * 请求成功
     */
    int OK_CODE = 200;
    /**
     * 默认开启
     */
    boolean DEFAULT_ENABLED = true;
}
