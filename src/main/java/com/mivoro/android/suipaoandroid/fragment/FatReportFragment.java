/*
 * Shows a report page in a WebView, with a share action in the title bar and pull-to-refresh
 * around the page. The fragment hands its WebView to BaseWebFragment through showLoading and hands
 * itself over through getListener. The WebPageListener callbacks then drive emptyView and the
 * refresh spinner. initView and initListener use bound views, so binding has to happen before
 * them. A link passed to onUrlOverride opens in a new HotWebFragment with the same title.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.web.BaseWebFragment;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.function.web.WebPageListener;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomShearDialog;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

/**
 * Shows a web page whose address comes from newInstance. The loading, content and error states go
 * to emptyView through the WebPageListener methods below.
 */
public class FatReportFragment extends BaseWebFragment implements WebPageListener {

    /**
     * Filled by FatReportFragment$$ViewBinder, which assigns the field directly from the same
     * package, so it cannot be private.
     */
    @Bind(R.id.web_view)
    WebView webView;

    /**
     * Passed to BottomShearDialog when the share icon is tapped.
     */
    @Bind(R.id.sv_share)
    LinearLayout svShare;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.empty_view)
    BasicEmptyView emptyView;

    /**
     * The "url" key must match the key initView reads back.
     */
    public static FatReportFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        FatReportFragment fragment = new FatReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WebView showLoading() {
        // Returns the bound webView instead of changing any view; it is null before bind and after
        // unbind.
        return webView;
    }

    @Override
    public WebPageListener getListener() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: page state comes only from the WebPageListener callbacks.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragmnent_fat_report;
    }

    @Override
    public void initView() {
        super.initView();

        new TitleBarBuilder(this)
                .setTitle("体脂检测报告")
                .showBack(true)
                .setRightIcon(R.mipmap.ic_fenxiang_2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets svShare and is tagged with its own class name in the
                        // fragment manager.
                        new BottomShearDialog(svShare).show(getFragmentManager(), BottomShearDialog.class.getName());
                    }
                })
                .build();

        // getArguments is null when the fragment was built without newInstance, and this line then
        // throws.
        loadUrl(getArguments().getString("url"));
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Checks webView before reloading, so a swipe with no web view does nothing. The
                // spinner then stays until onPageComplete next runs.
                if (ObjectUtils.isNotNull(webView)) {
                    webView.reload();
                }
            }
        });
    }

    @Override
    public void onPageStart(WebView view, String url, Bitmap favicon) {
        emptyView.showLoading();
    }

    @Override
    public void onPageSuccess(WebView view, String url) {
        emptyView.showContent();
    }

    @Override
    public void onPageComplete(WebView view, String url) {
        // Only clears the pull-to-refresh spinner. The loaded or error view is switched by
        // onPageSuccess and onPageError.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPageError(WebView view, String url) {
        emptyView.showError();
    }

    @Override
    public void onUrlOverride(WebView view, String url) {
        // Each overridden link is started through activity.start as a new fragment titled like
        // this screen.
        activity.start(HotWebFragment.newInstance("体脂检测报告", url));
    }
}
