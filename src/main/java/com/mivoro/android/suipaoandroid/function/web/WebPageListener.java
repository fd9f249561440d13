/*
 * Receives WebView page events from WebBaseFragment's WebClient: start, success or error,
 * completion after either, and intercepted link loads.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebPageListener {
    void onPageSuccess(WebView view, String url);

    void onPageStart(WebView view, String url, Bitmap favicon);

    void onPageComplete(WebView view, String url);

    void onPageError(WebView view, String url);

    void onUrlOverride(WebView view, String url);
}
