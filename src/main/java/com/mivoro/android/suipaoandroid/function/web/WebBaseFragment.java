/*
 * Base fragment for pages rendered in a WebView. initData asks the subclass for its WebView
 * through showLoading and for an optional WebPageListener through getListener, then configures the
 * view and installs WebClient. Subclasses feed it HTML through loadContent or a URL through
 * loadUrl. The stored WebView follows the fragment lifecycle: it is resumed and paused with the
 * fragment, detached and destroyed in onDestroyView, and then set to null so later calls skip it.
 * WebClient reports page start, success or error, completion and link loads to the listener when
 * one exists.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.lang.reflect.InvocationTargetException;

public abstract class WebBaseFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {
    /**
     * This is separate from any field of the same name in a subclass; it gets a value only from
     * showLoading in initData.
     */
    protected WebView webView;
    private WebPageListener listener;

    @Override
    public void initData() {
        webView = showLoading();
        listener = getListener();
        initWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        if (webView != null) {
            webView.setWebViewClient(new WebClient());

            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            WebSettings settings = webView.getSettings();

            settings.setSupportZoom(true);
            //设置出现缩放工具
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            // Wide viewport with overview mode starts the page zoomed out to fit the screen width.
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            settings.setDomStorageEnabled(true);
            // Every load goes to the network; nothing is read from the WebView cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setTextSize(WebSettings.TextSize.LARGER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // The file-URL flags are set through invokeSetting, so a method missing from the
            // running platform is skipped instead of failing.
            invokeSetting(settings, "setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE}, new Object[]{false});
            invokeSetting(settings, "setAllowFileAccessFromFileURLs", new Class[]{Boolean.TYPE}, new Object[]{false});
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                invokeSetting(settings, "setPluginState", new Class[]{WebSettings.PluginState.class}, new Object[]{WebSettings.PluginState.ON});
                invokeSetting(settings, "setPluginsEnabled", new Class[]{Boolean.TYPE}, new Object[]{true});
            }
        }
    }

    /**
     * Calls a public method by name with the given parameter types. Any exception is printed and
     * swallowed, and the result is always null.
     */
    private static final Object invokeSetting(Object instant, String methodName, Class<?>[] classes, Object[] values) {
        try {

            instant.getClass().getMethod(methodName, classes).invoke(instant, values);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;
    }


    public void loadUrl(String url) {
        if (!ObjectUtils.isEmpty(url) && !ObjectUtils.isNull(webView)) {
            webView.loadUrl(url);
        }

    }

    @Override
    public void onRetry() {
        // Reloads the current page; after destroyWebView the field is null and retry does nothing.
        if (ObjectUtils.isNotEmpty(webView)) {
            webView.reload();
        }

    }

    /**
     * content must not be null. Each "<img" gets an inline style, e.g. "<img src='a'>" becomes
     * "<img style='width:100%;height:auto;' src='a'>", so images scale to the page width.
     */
    public void loadContent(String content) {
        if (ObjectUtils.isNotEmpty(webView)) {
            String str = content.replace("<img", "<img style='width:100%;height:auto;'");
            webView.loadDataWithBaseURL("htm4", str, "text/html", "utf-8", null);
            // JavaScript is enabled again after the load, on top of the setting made in
            // initWebSettings.
            webView.getSettings().setJavaScriptEnabled(true);
        }


    }

    /**
     * Returns false when the fragment has no activity and true when there is no view. Otherwise it
     * returns true only if the page title equals one of two fixed error-page titles.
     */
    private boolean isErrorPage(WebView view) {
        if (ObjectUtils.isNull(activity)) {
            return false;
        } else {
            return ObjectUtils.isNull(view) ? true : ("找不到网页".equals(view.getTitle()) || "Webpage not available".equals(view.getTitle()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        callWebViewResume();
    }

    private void callWebViewResume() {
        if (!ObjectUtils.isNull(webView)) {
            try {
                // Calls WebView.onResume reflectively; only the three listed reflection exceptions
                // are caught and printed.
                webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        callWebViewPause();
    }

    private void callWebViewPause() {
        if (!ObjectUtils.isNull(webView)) {
            try {
                webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyWebView();
    }

    private void destroyWebView() {
        if (!ObjectUtils.isNull(webView)) {
            // The WebView is removed from its parent before destroy, and the field is cleared so
            // the other null checks skip it afterwards.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.destroy();
            webView = null;
        }

    }

    public abstract WebView showLoading();

    public abstract WebPageListener getListener();


    public class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded into the stored WebView and true is returned, so links
            // open in this view; the listener is told afterwards.
            webView.loadUrl(url);
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onUrlOverride(view, url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onPageStart(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs a script that passes the page's html, wrapped in head tags, to
            // window.local_obj.showSource.
            String javascript = "javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
            view.loadUrl(javascript);
            // Listener calls happen only while the fragment is added, and onPageComplete follows
            // either onPageSuccess or onPageError.
            if (isAdded()) {
                view.requestFocus();
                if (ObjectUtils.isNotEmpty(listener)) {
                    if (isErrorPage(view)) {
                        listener.onPageError(view, url);
                    } else {
                        listener.onPageSuccess(view, url);
                    }

                    listener.onPageComplete(view, url);
                }

            }
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error is reported 500 ms later, and only if the fragment is still added and has
            // a listener.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && ObjectUtils.isNotEmpty(listener)) {
                        listener.onPageError(view, failingUrl);
                    }

                }
            }, 500L);
        }
    }
}
