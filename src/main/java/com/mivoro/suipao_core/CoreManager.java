/*
 * Keeps one process-wide instance, built lazily by the nested holder class on the first
 * getInstance() call. init stores the Application and sets up the HTTP layer with it, so init must
 * run before getApplication is used; until then getApplication returns null.
 */
package com.mivoro.suipao_core;

import android.app.Application;

import com.mivoro.suipao_core.http.HttpHelper;

/**
 * 核心管理类，负责应用初始化
 */
public class CoreManager {

    private Application application;

    private CoreManager() {

    }

    private static class InstanceHolder {

        private static final CoreManager instance = new CoreManager();

    }

    public static CoreManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns this so that calls can chain. A second call replaces the stored Application and
     * builds a new HTTP client.
     */
    public CoreManager init(Application application) {
        this.application = application;
        // 网络处理初始化
        HttpHelper.init(application);
        return this;
    }

    public Application getApplication() {
        return application;
    }
}
