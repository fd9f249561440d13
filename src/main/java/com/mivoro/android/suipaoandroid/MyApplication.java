/*
 * Application entry point that records the process-wide instance, then initialises the core
 * module, the API base URL and push notifications, in that order, each time the process starts.
 */
package com.mivoro.android.suipaoandroid;

import android.app.Application;
import android.content.Context;

import com.mivoro.android.suipaoandroid.api.ApiPaths;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.suipao_core.CoreManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化核心模块（网络请求）并配置接口地址
 */
public class MyApplication extends Application {

    /**
     * JVM系统属性：设置后接口地址指向它（如本机的测试服务器），否则使用ApiPaths.apiBaseUrl
     */
    public static final String API_BASE_URL_PROPERTY = "app.apiBaseUrl";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other steps, so code that reads getInstance or getAppContext during or
        // after them gets a non-null context; before onCreate both getters return null.
        instance = this;
        CoreManager.getInstance().init(this);
        // getProperty returns the ApiPaths default whenever the property is unset.
        UrlBuilder.getInstance().setBaseUrl(System.getProperty(API_BASE_URL_PROPERTY, ApiPaths.apiBaseUrl));
        JPushInterface.init(this);
    }
}
