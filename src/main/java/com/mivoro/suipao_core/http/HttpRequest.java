package com.mivoro.suipao_core.http;

import com.a.a.k.f;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * 请求类
 *
 */

public class HttpRequest {

    /**
     * 网络请求参数
     */
    private static final com.a.a.j.c httpParams = HttpHelper.getHttpParams();
    /**
     * json格式的参数
     */
    private static final WeakHashMap<String, Object> jsonParams = HttpHelper.getJsonParams();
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

    public HttpRequest(String url, SuccessCallback successCallback, ErrorCallback errorCallback,
                       DataCallback dataCallback, CompleteCallback completeCallback, Object tag) {
        this.url = url;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        this.dataCallback = dataCallback;
        this.completeCallback = completeCallback;
        this.tag = tag;
    }

    private f<String> getRequest() {
        // The tag set here is what cancelByTag() later matches against.
        return (f<String>) com.a.a.b_2.<String>b(url).a(tag);
    }

    private f<String> getAuthRequest() {
        // The header value is "Bearer " followed by the token from HttpHelper.getAuthHeader().
        return (f<String>) getRequest().a("Authorization", HttpHelper.getAuthHeader());
    }

    /**
     * 提交表单参数的请求
     */
    public HttpRequest get() {
        // Sends the form params added since the last newBuilder() call. They live in a shared
        // holder, not in this object.
        getRequest().a(httpParams).b(createCallback());
        return this;
    }

    /**
     * 提交Json参数的请求
     */
    public HttpRequest postJson() {
        // The JSON body is a snapshot of the shared map at send time, so later additions do not
        // change it.
        final JSONObject json = new JSONObject(jsonParams);
        getRequest().b(json.toString()).b(createCallback());
        return this;
    }

    public HttpRequest getAuth() {
        getAuthRequest().a(httpParams).b(createCallback());
        return this;
    }

    public HttpRequest postJsonAuth() {
        final JSONObject json = new JSONObject(jsonParams);
        getAuthRequest().b(json.toString()).b(createCallback());
        return this;
    }

    public HttpRequest requestWithAuth() {
        // Sends only the auth header; neither form nor JSON params are attached.
        com.a.a.b_2.<String>a(url).a(tag)
                .a("Authorization", HttpHelper.getAuthHeader())
                .b(createCallback());
        return this;
    }

    /**
     * 创建请求响应回调类
     */
    public ResponseCallback createCallback() {
        // Builds a new callback on each call, carrying the builder's callbacks, nulls included.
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
        // Both shared holders are cleared here, so each request must be sent before the next
        // newBuilder() call.
        HttpHelper.getHttpParams().a();
        HttpHelper.getJsonParams().clear();
        return new HttpRequestBuilder();
    }

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        // Uses the client from HttpHelper, which is null until HttpHelper.init has run.
        com.a.a.b_2.b(HttpHelper.getOkHttpClient());
    }

    /**
     * 根据TAG取消请求
     */
    public static void cancelByTag(Object tag) {
        com.a.a.b_2.a(HttpHelper.getOkHttpClient(), tag);
    }
}
