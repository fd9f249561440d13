/*
 * Turns OkGo string responses into the callback set given by HttpRequest. A successful HTTP
 * response is parsed as JSON: code 200 goes to dataCallback with the raw body, and any other code
 * goes to errorCallback with the message field. A parse failure, or a transport error, goes to
 * successCallback as error text, and completeCallback fires on finish. Each callback may be null
 * and is then skipped.
 */
package com.mivoro.suipao_core.http;

import com.lzy.okgo.model.Response;
import com.mivoro.suipao_core.CoreManager;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求响应回调类,继承自OkGo的回调类
 */

public class ResponseCallback extends com.lzy.okgo.callback.StringCallback {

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
    private final CompleteCallback completeCallback;


    public ResponseCallback(SuccessCallback successCallback, ErrorCallback errorCallback,
                            DataCallback dataCallback, CompleteCallback completeCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        this.dataCallback = dataCallback;
        this.completeCallback = completeCallback;
    }

    @Override
    public void onSuccess(Response<String> response) {

        try {
            JSONObject json = new JSONObject(response.body());
            // If the body is not JSON or lacks an int "code", JSONException jumps to the catch
            // block. For example, {"code":200} goes to onData with the whole body.
            if (json.getInt(ResponseKeys.CODE_KEY) == ResponseKeys.OK_CODE) {
                if (ObjectUtils.isNotEmpty(dataCallback)) {
                    dataCallback.onData(response.body());
                }
            } else {
                if (ObjectUtils.isNotEmpty(errorCallback)) {
                    // For example, {"code":401,"message":"x"} gives onError("x"). If "message" is
                    // missing, getString throws, and successCallback gets the parse-error text
                    // instead.
                    errorCallback.onError(json.getString(ResponseKeys.MESSAGE_KEY));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (ObjectUtils.isNotEmpty(successCallback)){
                successCallback.onSuccess("获取数据错误!");
            }
        }


    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (ObjectUtils.isNotEmpty(successCallback)) {
            // When the device reports a connection, the message from response.getException() is passed on;
            // otherwise a fixed network hint is sent.
            if (NetworkUtils.isNetworkAvailable(CoreManager.getInstance().getApplication())) {
                // With a connection reported, the exception's own message is passed on and may be
                // null.
                successCallback.onSuccess(response.getException().getMessage());
            }else {
                successCallback.onSuccess("网络错误,请检测网络!");
            }
        }

    }

    @Override
    public void onFinish() {
        // OkGo calls this after onSuccess or onError, so completeCallback runs once per request
        // whatever the outcome.
        super.onFinish();
        if (ObjectUtils.isNotEmpty(completeCallback)) {
            completeCallback.onComplete();
        }
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        // Only delegates to OkGo, and adds nothing before the request starts.
        super.onStart(request);
    }
}
