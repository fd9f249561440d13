/*
 * Collects the URL, tag, callbacks and two separate parameter sets, form and JSON, then hands them
 * to a new HttpRequest. Its constructor is package-private, so instances come from
 * HttpRequest.newBuilder. Each setter returns the builder for chaining. Which parameter set is
 * sent depends on the HttpRequest method called, not on the builder.
 */
package com.mivoro.suipao_core.http;

import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

import java.io.File;
import java.util.HashMap;

/**
 * 请求建造类
 * 构建请求
 */

public class HttpRequestBuilder {

    /**
     * 网络请求参数
     */
    private final com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
    /**
     * json格式的参数
     */
    private final HashMap<String, Object> jsonParams = new HashMap<>();
    /**
     * 请求的地址URL
     */
    private String url = null;
    /**
     * 请求失败回调,网络错误或数据解析错误时返回错误信息
     */
    private SuccessCallback successCallback = null;
    /**
     * 返回数据错误回调
     */
    private ErrorCallback errorCallback = null;
    /**
     * 返回数据回调
     */
    private DataCallback dataCallback = null;
    /**
     * 响应完成回调
     */
    private CompleteCallback completeCallback = null;

    /**
     * 备注
     */
    private Object tag = null;

    /**
     * 不允许其他类使用默认的进行创建
     */
    HttpRequestBuilder() {

    }

    /**
     * No check is made here. A null or malformed URL only surfaces when OkGo sends the request.
     */
    public final HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 添加表单参数
     */
    public final HttpRequestBuilder param(String key, String value) {
        // Form params go out only with get() and getAuth().
        httpParams.put(key, value);
        return this;
    }

    /**
     * 添加文件参数
     */
    public final HttpRequestBuilder addFileParam(String key, File file) {
        // File params share the form params, so they go out only with get() or getAuth(), never
        // with the JSON posts.
        httpParams.put(key, file);
        return this;
    }

    /**
     * 添加Json参数
     */
    public final HttpRequestBuilder addJsonParam(String key, String value) {
        // Values go into the JSON body as strings. For example, ("age","5") is sent as "age":"5",
        // not as a number.
        jsonParams.put(key, value);
        return this;
    }

    /**
     * 设置请求失败回调
     */
    public final HttpRequestBuilder setSuccessCallback(SuccessCallback successCallback) {
        // Per ResponseCallback, this receives failure text: the network hint, the exception
        // message, or the parse-error message.
        this.successCallback = successCallback;
        return this;
    }

    /**
     * 设置请求错误回调
     */
    public final HttpRequestBuilder setErrorCallback(ErrorCallback errorCallback) {
        // Receives the response's message field when the parsed code is not 200.
        this.errorCallback = errorCallback;
        return this;
    }
    /**
     * 设置请求完成回调
     */
    public final HttpRequestBuilder setCompleteCallback(CompleteCallback completeCallback) {
        // Called from OkGo's onFinish, after either outcome.
        this.completeCallback = completeCallback;
        return this;
    }


    /**
     * 设置请求数据回调
     */
    public final HttpRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Receives the whole raw body, not just a data field, when the code is 200.
        this.dataCallback = dataCallback;
        return this;
    }

    /**
     * 设置请求备注
     */
    public final HttpRequestBuilder cancelByTag(Object tag) {
        // Only sets the request tag and cancels nothing. HttpRequest.cancelByTag with the same
        // object cancels the request later.
        this.tag = tag;
        return this;
    }

    /**
     * 构造一个HttpRequest
     */
    public final HttpRequest build() {
        // Hands over the builder's own param objects. Calling build twice gives two requests that
        // share them.
        return new HttpRequest(
                url,
                successCallback,
                errorCallback,
                dataCallback,
                completeCallback,
                tag,
                httpParams,
                jsonParams);
    }
}
