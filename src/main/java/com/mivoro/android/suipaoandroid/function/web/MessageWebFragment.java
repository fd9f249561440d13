/*
 * Shows a title and a block of HTML that the caller passes in directly, with no network request.
 * newInstance stores both strings in the arguments, and initArguments reads them back into fields.
 * initData then sets the title bar and either renders the unescaped HTML or shows the empty state.
 * Rendering goes through WebBaseFragment.loadContent, which needs the base class's WebView that
 * super.initData obtains from showLoading.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import org.apache.commons.lang3.StringEscapeUtils;

public class MessageWebFragment extends WebBaseFragment {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    private String title;
    private String content;

    public static MessageWebFragment newInstance(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("title", title);
        MessageWebFragment f = new MessageWebFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        title = arguments.getString("title");
        content = arguments.getString("content");
    }

    @Override
    public void initData() {
        // super.initData must run first because it stores the WebView from showLoading, and
        // loadContent below does nothing while that is unset.
        super.initData();
        if (ObjectUtils.isNotEmpty(title)) {
            new TitleBarBuilder(this).showBack(true).setTitle(title).build();
        }
        // A null or empty content string shows the empty state instead of an empty page.
        if (ObjectUtils.isNotEmpty(content)) {
            // HTML entities are decoded before rendering, e.g. "&lt;p&gt;Hi&lt;/p&gt;" becomes
            // "<p>Hi</p>".
            String decode = StringEscapeUtils.unescapeHtml4(content);
            basicEmptyView.showContent();
            loadContent(decode);
        } else {
            basicEmptyView.showEmpty();
        }

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public WebView showLoading() {
        return webView;
    }

    @Override
    public WebPageListener getListener() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_web_nomal;
    }


}
