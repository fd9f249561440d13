/*
 * Sends one configured request through OkGo and routes the outcome into up to four callbacks via a
 * fresh ResponseCallback. Instances come from HttpRequestBuilder.build. get and getAuth POST the
 * form params, and postJson and postJsonAuth POST the JSON map as a body. Only requestWithAuth
 * issues a GET, and it sends no params. The Auth variants add an Authorization header built by
 * HttpHelper.getAuthHeader when they are called.
 */
package com.mivoro.suipao_core.http;

import com.lzy.okgo.request.PostRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 请求类
 *
 */

public class HttpRequest {

    /**
     * 网络请求参数
     */
    private final com.lzy.okgo.model.HttpParams httpParams;
    /**
     * json格式的参数
     */
    private final HashMap<String, Object> jsonParams;
    /**
     * 请求的地址URL
     */
    private final String url;
    /**
     * 备注
     */
    private final Object tag;
    /**
     * 请求失败回调,网络错误或数据解析错误时返回错误信息
     */
    private final SuccessCallback successCallback;

    /**
     * 返回数据错误回调
     */
    private final ErrorCallback errorCallback;

    /**
     * 返回数据回调
     */
    private final DataCallback dataCallback;

    /**
     * 响应完成回调
     */
    private final  CompleteCallback completeCallback;

    /**
     * Stores the builder's own param objects by reference, so later builder changes affect the
     * params this request sends.
     */
    public HttpRequest(String url, SuccessCallback successCallback, ErrorCallback errorCallback,
                       DataCallback dataCallback, CompleteCallback completeCallback, Object tag,
                       com.lzy.okgo.model.HttpParams httpParams, HashMap<String, Object> jsonParams) {
        this.url = url;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        this.dataCallback = dataCallback;
        this.completeCallback = completeCallback;
        this.tag = tag;
        this.httpParams = httpParams;
        this.jsonParams = jsonParams;
    }

    private PostRequest<String> getRequest() {
        // Every request is a POST tagged with tag, which is what cancelByTag matches on.
        return com.lzy.okgo.OkGo.<String>post(url).tag(tag);
    }

    private PostRequest<String> getAuthRequest() {
        // The header is rebuilt on each send, so a token set after build is still used.
        return getRequest().headers("Authorization", HttpHelper.getAuthHeader());
    }

    /**
     * 提交表单参数的请求
     */
    public HttpRequest get() {
        // Sends the form params added on this request's builder.
        getRequest().params(httpParams).execute(createCallback());
        // Returns this, and the same instance can be sent again with a new callback each time.
        return this;
    }

    /**
     * 提交Json参数的请求
     */
    public HttpRequest postJson() {
        // The JSON body is a snapshot of the builder's map at send time.
        final JSONObject json = new JSONObject(jsonParams);
        getRequest().upJson(json.toString()).execute(createCallback());
        return this;
    }

    public HttpRequest getAuth() {
        // Same as get() plus the Authorization header.
        getAuthRequest().params(httpParams).execute(createCallback());
        return this;
    }

    public HttpRequest postJsonAuth() {
        final JSONObject json = new JSONObject(jsonParams);
        // Same as postJson() plus the Authorization header. Form and file params are not sent.
        getAuthRequest().upJson(json.toString()).execute(createCallback());
        return this;
    }

    public HttpRequest requestWithAuth() {
        // Uses GET, and neither the form params nor the JSON params are attached.
        com.lzy.okgo.OkGo.<String>get(url).tag(tag)
                .headers("Authorization", HttpHelper.getAuthHeader())
                .execute(createCallback());
        return this;
    }

    /**
     * 创建请求响应回调类
     */
    public ResponseCallback createCallback() {
        // A new callback per send, carrying whichever callbacks the builder set, any of which may
        // be null.
        return new ResponseCallback(
                successCallback,
                errorCallback,
                dataCallback,
                completeCallback
        );
    }

    /**
     * 网络请求建立
     */
    public static HttpRequestBuilder newBuilder() {
        // Each builder keeps its own params; the shared holders are only cleared here.
        HttpHelper.getHttpParams().clear();
        // The shared holders in HttpHelper are emptied on every new builder.
        HttpHelper.getJsonParams().clear();
        return new HttpRequestBuilder();
    }

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        // Cancels every request on the shared client, which is null before HttpHelper.init.
        com.lzy.okgo.OkGo.cancelAll(HttpHelper.getOkHttpClient());
    }

    /**
     * 根据TAG取消请求
     */
    public static void cancelByTag(Object tag) {
        // Cancels only requests whose tag equals the given one, such as those built with the
        // builder's cancelByTag(tag).
        com.lzy.okgo.OkGo.cancelTag(HttpHelper.getOkHttpClient(), tag);
    }
}
