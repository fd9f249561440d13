/*
 * Static HTTP setup shared by the request classes. init builds one OkHttpClient with 60-second
 * timeouts, plus body logging in debuggable builds only, and installs it in OkGo. The auth token
 * lives in a static field backed by shared preferences. getAuthHeader reloads the token from
 * preferences when the field is empty, so the token survives process restarts. The params holders
 * give one process-wide form and JSON params object.
 */
package com.mivoro.suipao_core.http;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.mivoro.suipao_core.CoreManager;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * HTTP请求辅助类
 *
 */

public class HttpHelper {

    /**
     * 授权
     */
    public static String authorization;
    /**
     * OkHttpClient
     */
    private static OkHttpClient okHttpClient;

    /**
     * 配置授权
     */
    public static void setAuthorization(String value) {
        // The token is cached in memory and persisted, so getAuthHeader can use it directly or
        // reload it after a restart.
        authorization = value;
        PrefsUtils.putValue(CoreManager.getInstance().getApplication(), "authorization", value);
    }

    /**
     * 清除授权
     */
    public static void clearAuthorization() {
        // The cached value is nulled and the stored value overwritten. A later getAuthHeader
        // therefore reads back the cleared stored value.
        authorization = null;
        PrefsUtils.putValue(CoreManager.getInstance().getApplication(), "authorization", "");
    }

    /**
     * 获取授权
     */
    public static String getAuthorization() {
        // Reads preferences on every call and does not update the static field.
        return (String) PrefsUtils.getValue(CoreManager.getInstance().getApplication(), "authorization", "");
    }

    /**
     * 获取授权请求头
     */
    public static String getAuthHeader() {
        // The field is refilled from preferences only when it is empty. For example, a stored
        // token "abc" gives "Bearer abc".
        if (ObjectUtils.isEmpty(authorization)) {
            authorization = getAuthorization();
        }
        return "Bearer " + authorization;
    }


    /**
     * 请求参数持有类
     */
    private static final class HttpParamsHolder {

        /**
         * 网络请求参数
         */
        private static final com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
        /**
         * json格式的参数
         */
        private static final HashMap<String, Object> jsonParams = new HashMap<>();
    }

    /**
     * 返回请求参数
     */
    public static com.lzy.okgo.model.HttpParams getHttpParams() {
        // One instance serves the whole process; each request builder keeps params of its own.
        return HttpParamsHolder.httpParams;
    }

    /**
     * 返回JsonParams
     */
    public static HashMap<String, Object> getJsonParams() {
        // Returns the one shared map. It is cleared by HttpRequest.newBuilder, so contents put
        // here do not outlive the next builder.
        return HttpParamsHolder.jsonParams;
    }

    /**
     * 初始化OkGo框架
     * 配置了拦截器、超时参数等
     */
    public static void init(Application application){
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //拦截日志
        com.lzy.okgo.interceptor.HttpLoggingInterceptor loggingInterceptor = new com.lzy.okgo.interceptor.HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(com.lzy.okgo.interceptor.HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // The logging interceptor, which prints full bodies, is added only when the app is built
        // debuggable.
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }
        //超时时间
        final long timeLong = 60000;
        builder.readTimeout(timeLong, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeLong, TimeUnit.MILLISECONDS);
        builder.connectTimeout(timeLong, TimeUnit.MILLISECONDS);
        okHttpClient = builder.build();
        // OkGo is initialised with this client, so every OkGo request and the cancel calls go
        // through it.
        com.lzy.okgo.OkGo.getInstance().init(application).setOkHttpClient(okHttpClient);
    }

    /**
     * 获取OkHttpClient实例
     */
    public static OkHttpClient getOkHttpClient() {
        // Returns null until init has run.
        return okHttpClient == null ? null : okHttpClient;
    }
}
