/*
 * Shows a health report page for a fatId, while a second WebView, webViewHide, loads a share
 * version of the report for the same fatId. When a page succeeds, webViewHide is made visible; the
 * share icon then captures it as a base64 image and opens ShareHealthyFragment with it.
 * Whole-document drawing is switched on in onCreate from Lollipop on so the capture can cover the
 * full page, and initWebSettings configures webViewHide before either page is requested.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.fragment.ShareHealthyFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ViewUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.lang.reflect.Method;

public class HealthyTestWebFragment extends WebBaseFragment implements WebPageListener {
    @Bind(R.id.empty_view)
    BasicEmptyView emptyView;
    @Bind(R.id.web_view)
    WebView        webView;
    @Bind(R.id.web_view_hide)
    WebView        webViewHide;

    private String fatId;
    private String url;

    /**
     * @param fatId fatId
     * @param url   url
     */
    public static HealthyTestWebFragment newInstance(String fatId, String url)
    {
        Bundle bundle = new Bundle();
        bundle.putString("fatId", fatId);
        bundle.putString("url", url);
        HealthyTestWebFragment fragment = new HealthyTestWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WebView showLoading()
    {
        return webView;
    }

    @Override
    public WebPageListener getListener()
    {
        return this;
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }

    @Override
    public Object getLayout()
    {
        return R.layout.fragment_web_test_healthy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must be called before any WebView is created, so it runs in
        // onCreate, ahead of the inflation of the layout that holds both WebViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    @Override
    public void initArguments(Bundle args)
    {
        super.initArguments(args);
        // These are stored for initData to build the report URLs; a null fatId turns into the text
        // "null" when it is concatenated into both URLs.
        fatId = args.getString("fatId");
        url = args.getString("url");
    }

    @Override
    public void initData()
    {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("健康检测报告")
                .setRightIcon(R.drawable.share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Sharing is gated on the visibility that onPageSuccess sets on
                        // webViewHide; while it is not visible, a tap does nothing.
                        if (webViewHide.getVisibility() == View.VISIBLE)
                        {
                            String base64 = ViewUtils.captureView(webViewHide);
                            startFragment(ShareHealthyFragment.newInstance(base64));
                        }
                    }
                })
                .build();
        // The settings are applied before the two loads. With fatId "7", webViewHide loads
        // health-share.html?fatId=7 and the base loadUrl receives health-report.html?fatId=7.
        initWebSettings();
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webViewHide.loadUrl("http://wap.report.example/html/health-share.html?fatId=" + fatId);
        String url = "http://wap.report.example/html/health-report.html?fatId=" + fatId;
        loadUrl(url);
    }

    private void initWebSettings()
    {
        // Only webViewHide is configured here; the other WebView gets just its text size in
        // initData.
        if (webViewHide != null)
        {
            webViewHide.setWebViewClient(new WebClient());
            WebSettings settings = webViewHide.getSettings();
            //可以进行缩放/手势放大
            settings.setSupportZoom(true);
            //显示缩放的按钮
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            //设置为true，可以支持javascript
            settings.setJavaScriptEnabled(true);
            //设置为可以支持自定义viewport
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置localStorage的使用
            settings.setDomStorageEnabled(true);
            //设置不使用缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置js可以直接打开窗口，如window.open()，默认为false
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setTextSize(WebSettings.TextSize.NORMAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // With this mode, from Lollipop on, an HTTPS page in this view will not load HTTP
                // subresources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // 通用的方法
            invokeSetting(settings, "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class}, new Object[]{false});
            // These setters are called by name through invokeSetting, so a method the running
            // WebSettings lacks only prints a stack trace and setup goes on.
            invokeSetting(settings, "setAllowFileAccessFromFileURLs", new Class[]{boolean.class}, new Object[]{false});
            // The plugin setters are attempted only below Jelly Bean MR2, API 18.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                invokeSetting(settings, "setPluginState", new Class[]{WebSettings.PluginState.class}, new Object[]{WebSettings.PluginState.ON});
                invokeSetting(settings, "setPluginsEnabled", new Class[]{boolean.class}, new Object[]{true});
            }
        }
    }

    /**
     * Looks up a public method by name and exact parameter types on the runtime class of target,
     * then calls it. Any failure, such as NoSuchMethodException or an exception thrown inside the
     * setter, is printed and swallowed, and the result is always null.
     */
    private static final Object invokeSetting(Object target, String methodName, Class<?>[] methodSig, Object[] argSig)
    {
        try
        {
            Method m = target.getClass().getMethod(methodName, methodSig);
            m.invoke(target, argSig);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPageStart(WebView view, String url, Bitmap favicon)
    {
        // Each page start puts emptyView into its loading state until success or error replaces
        // it.
        emptyView.showLoading();
    }

    @Override
    public void onPageSuccess(WebView view, String url)
    {
        // Making webViewHide visible here is what lets the share icon capture it.
        webViewHide.setVisibility(View.VISIBLE);
        emptyView.showContent();
    }

    @Override
    public void onPageComplete(WebView view, String url)
    {

    }

    @Override
    public void onPageError(WebView view, String error)
    {
        emptyView.showError();
    }

    @Override
    public void onUrlOverride(WebView view, String url)
    {

    }
}
