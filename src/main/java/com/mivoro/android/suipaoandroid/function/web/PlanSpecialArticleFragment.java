/*
 * Loads one plan article for the signed-in user and renders its HTML. newInstance stores the id
 * and title, initArguments copies them into fields, and initData sets the title bar. lazyLoad
 * starts the request only when an article id exists. The request URL is built from the article id
 * and the current user's id, so if there is no user with an id, the empty state is shown and no
 * request is sent.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PlanArticleSpecialContentBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import org.apache.commons.lang3.StringEscapeUtils;

public class PlanSpecialArticleFragment extends WebBaseFragment {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    private String articleId;
    private String title;

    public static PlanSpecialArticleFragment newInstance(String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        PlanSpecialArticleFragment f = new PlanSpecialArticleFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        articleId = arguments.getString("id");
        title = arguments.getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        // The title is set even when null or empty, unlike in MessageWebFragment.
        new TitleBarBuilder(this).showBack(true).setTitle(title).build();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // An empty or missing id skips the request and shows the empty state straight away.
        if (ObjectUtils.isNotEmpty(articleId)) {
            initWebSettings();
        } else {
            basicEmptyView.showEmpty();
        }

    }

    private void initWebSettings() {
        // The current user is read at request time, not stored with the arguments.
        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotEmpty(user) && ObjectUtils.isNotEmpty(user.getId())) {
            HttpRequest.newBuilder().url(UrlBuilder.getInstance().getArticleViewUrl(articleId, user.getId()))
                    .cancelByTag(this).setDataCallback(new DataCallback() {
                @Override
                public void onData(String data) {
                    PlanArticleSpecialContentBean planArticleSpecialContentBean = PlanArticleSpecialContentBean.objectFromData(data);
                    // The bean, its data and the content must all be present. If any is missing,
                    // this callback does nothing and leaves the empty view in its current state.
                    if (ObjectUtils.isNotEmpty(planArticleSpecialContentBean) && planArticleSpecialContentBean.getData() != null && ObjectUtils.isNotEmpty(planArticleSpecialContentBean.getData().getContent())) {
                        String content = StringEscapeUtils.unescapeHtml4(planArticleSpecialContentBean.getData().getContent());
                        // basicEmptyView is checked here and in the other callbacks because unbind
                        // sets it to null, and a reply can arrive after the view is torn down.
                        if (ObjectUtils.isNotEmpty(basicEmptyView)) {
                            basicEmptyView.showContent();
                        }
                        loadContent(content);
                        dismissProgressDialog();
                    }
                }
            }).setErrorCallback(new ErrorCallback() {
                @Override
                public void onError(String erroInfo) {
                    // Errors and success texts both end in the empty state; nothing is toasted.
                    if (ObjectUtils.isNotEmpty(basicEmptyView)) {
                        basicEmptyView.showEmpty();
                    }
                }
            }).setSuccessCallback(new SuccessCallback() {
                @Override
                public void onSuccess(String data) {
                    if (ObjectUtils.isNotEmpty(basicEmptyView)) {
                        basicEmptyView.showEmpty();
                    }
                }
            }).build().requestWithAuth();
        } else {
            if (ObjectUtils.isNotEmpty(basicEmptyView)) {
                basicEmptyView.showEmpty();
            }
        }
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
        // Uses its own layout instead of the shared web layout, which must still contain webView
        // and basic_empty_view for the view binder.
        return R.layout.frragment_article_special_plan;
    }
}
