package com.mivoro.android.suipaoandroid;

import backend.BackendServer;

/**
 * The application under Robolectric (which loads "Test" + the manifest's application class when
 * there is one): the backend stand-in is started and the app pointed at it before the app's own
 * onCreate runs.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        String url = BackendServer.start();
        System.setProperty(API_BASE_URL_PROPERTY, url);
        System.setProperty("app.imgBaseUrl", url);
        super.onCreate();
    }
}
