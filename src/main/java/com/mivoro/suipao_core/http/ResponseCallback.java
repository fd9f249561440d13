package com.mivoro.suipao_core.http;

import com.a.a.j.f;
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

public class ResponseCallback extends com.a.a.c.e {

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
    public void c(f<String> response) {

        try {
            JSONObject json = new JSONObject(response.e());
            if (json.getInt(ResponseKeys.CODE_KEY) == ResponseKeys.OK_CODE) {
                if (ObjectUtils.isNotEmpty(dataCallback)) {
                    dataCallback.onData(response.e());
                }
            } else {
                if (ObjectUtils.isNotEmpty(errorCallback)) {
                    // A missing message key throws here, so the catch branch reports it instead.
                    errorCallback.onError(json.getString(ResponseKeys.MESSAGE_KEY));
                }
            }
        } catch (JSONException e) {
            // Non-JSON bodies and a missing code key end up here, and successCallback receives the
            // fixed error text.
            e.printStackTrace();
            if (ObjectUtils.isNotEmpty(successCallback)){
                successCallback.onSuccess("获取数据错误!");
            }
        }


    }

    @Override
    public void b(f<String> response) {
        super.b(response);
        if (ObjectUtils.isNotEmpty(successCallback)) {
            // When the device reports a connection, the message from response.f() is passed on;
            // otherwise a fixed network hint is sent.
            if (NetworkUtils.isNetworkConnected(CoreManager.getInstance().getApplication())) {
                successCallback.onSuccess(response.f().getMessage());
            }else {
                successCallback.onSuccess("网络错误,请检测网络!");
            }
        }

    }

    @Override
    public void a() {
        super.a();
        // Every callback is null-checked, so any of them may be left unset on the builder.
        if (ObjectUtils.isNotEmpty(completeCallback)) {
            completeCallback.onComplete();
        }
    }

    @Override
    public void a(com.a.a.k.a.e<String, ? extends com.a.a.k.a.e> request) {
        super.a(request);
    }
}
