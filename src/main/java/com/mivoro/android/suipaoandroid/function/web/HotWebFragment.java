/*
 * Shows a web page given by URL under a title bar whose right side depends on an optional tag
 * passed to newInstance: "wuye" adds a list icon, "yajin" adds a text button and a custom back
 * action, and no tag gives a plain back button. initData builds the bar and then starts the load.
 * The base class reports page progress back through the WebPageListener methods, which move
 * emptyView between its loading, content and error states.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.event.DeviceEvent;
import com.mivoro.android.suipaoandroid.fragment.RecomWuyeListFragment;
import com.mivoro.android.suipaoandroid.model.Counter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class HotWebFragment extends WebBaseFragment implements WebPageListener {
    @Bind(R.id.web_view)
    WebView        webView;
    @Bind(R.id.empty_view)
    BasicEmptyView emptyView;

    /**
     * @param title  标题
     * @param url    网址
     * @param rights 是否为   wuye    yajin
     */
    public static HotWebFragment newInstance(String title, String url, String... rights)
    {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        if (ObjectUtils.isNotNull(rights) && rights.length > 0 && ObjectUtils.isNotNull(rights[0]))
        {
            bundle.putString("right", rights[0]);
        }
        HotWebFragment fragment = new HotWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }

    @Override
    public Object getLayout()
    {
        return R.layout.fragment_hot_web;
    }

    @Override
    public void initData()
    {
        super.initData();

        // A right value other than "wuye" or "yajin" fails both checks below, and no title bar is
        // built.
        if (ObjectUtils.isNotNull(getArguments().get("right")))
        {
            if ("wuye".equals(getArguments().get("right")))
            {
                new TitleBarBuilder(this)
                        .showBack(true)
                        .setTitle(getArguments().getString("title"))
                        .setRightIcon(R.drawable.list, new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                startFragment(RecomWuyeListFragment.newInstance());
                            }
                        })
                        .build();
            } else if ("yajin".equals(getArguments().get("right")))
            {
                // The colour for the right-hand text comes from the bg_color_2 state list, read
                // through the activity's base context.
                ColorStateList colorStateList = activity.getBaseContext().getResources().getColorStateList(R.color.bg_color_2);
                new TitleBarBuilder(this)
                        .setLeftButton(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // DeviceEvent goes out with a fresh Counter before back() is
                                // called, the reverse of the order ActWebFragment uses.
                                DeviceEvent.post(new Counter());
                                back();
                            }
                        })
                        .setTitle(getArguments().getString("title"))
                        .setRightText("退押金", new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // The text button only shows a fixed toast and sends no request.
                                ToastUtils.showToast(MyApplication.getInstance(), "目前处于活动期间，账户中没有押金");
                            }
                        }, colorStateList)
                        .build();
            }
        } else
        {
            new TitleBarBuilder(this)
                    .showBack(true)
                    .setTitle(getArguments().getString("title"))
                    .build();
        }
        // The text zoom is fixed at 100% before the page loads.
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        loadUrl(getArguments().getString("url"));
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
    public void onPageStart(WebView view, String url, Bitmap favicon)
    {
        // Each page start puts emptyView into its loading state until success or error replaces
        // it.
        emptyView.showLoading();
    }

    @Override
    public void onPageSuccess(WebView view, String url)
    {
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

    /**
     * Nothing is done here, so navigation on a link override is left to the base class.
     */
    @Override
    public void onUrlOverride(WebView view, String url)
    {

    }
}
