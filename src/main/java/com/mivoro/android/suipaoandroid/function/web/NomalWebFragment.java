/*
 * Shows one message or article fetched from the server, picking the request by the act_web_in
 * argument: "subject" loads an article, "my" loads a user message and "other" loads an app
 * message. initArguments starts the request. Each data callback parses the reply, decodes HTML
 * entities and hands the result to WebBaseFragment.loadContent, or switches the empty view to its
 * empty state when the reply or its data is empty. Every request is tagged with this fragment
 * through cancelByTag, and initData only adds the title bar on top of the base class's WebView
 * setup.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.webkit.WebView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.HomeSubject;
import com.mivoro.android.suipaoandroid.baen.MessageDetailsBean;
import com.mivoro.android.suipaoandroid.baen.MyMeassageBean;
import com.mivoro.android.suipaoandroid.event.ForwardEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import org.apache.commons.lang3.StringEscapeUtils;

public class NomalWebFragment extends WebBaseFragment {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    /**
     * actWebIn should be one of "subject", "my" or "other"; messageid is sent as the article id or
     * message id depending on that value.
     */
    public static NomalWebFragment newInstance(String title, String messageid, String actWebIn) {
        Bundle bundle = new Bundle();
        bundle.putString("messageid", messageid);
        bundle.putString("title", title);
        bundle.putString("act_web_in", actWebIn);
        NomalWebFragment f = new NomalWebFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    @RequiresApi(api = 19)
    public void initData() {
        super.initData();
        // The title comes straight from the arguments, so an absent title reaches the title bar as
        // null.
        new TitleBarBuilder(this).showBack(true).setTitle(getArguments().getString("title")).build();
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Posts a ForwardEvent each time arguments are read, before any request starts.
        ForwardEvent.post(new ForwardEvent());
        // Arguments are read from getArguments rather than the parameter. A null act_web_in throws
        // in the string switch, and a value matching no case starts no request.
        String act_web_in = getArguments().getString("act_web_in");
        switch (act_web_in) {
            case "subject":
                loadArticle(getArguments().getString("messageid"));
                break;
            case "my":
                loadUserMessage(getArguments().getString("messageid"));
                break;
            case "other":
                // Calls this class's private initWebSettings, which requests an app message; the
                // base class's private method of the same name is separate.
                initWebSettings();
                break;
        }

    }

    /**
     * Fetches an article by id, with a progress dialog shown for the request. The reply must carry
     * a data object whose content is the article's escaped HTML.
     */
    private void loadArticle(String articleId) {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/article/view"))
                .cancelByTag(this)
                .param("articleId", articleId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        HomeSubject homeSubject = HomeSubject.objectFromData(data);
                        // Both the parsed bean and its data are checked; if either is empty, the
                        // empty state is shown and the WebView is left untouched.
                        if (ObjectUtils.isNotEmpty(homeSubject)) {
                            if (ObjectUtils.isNotEmpty(homeSubject.getData())) {
                                String s = homeSubject.getData().getContent();
                                String decode = StringEscapeUtils.unescapeHtml4(s);
                                basicEmptyView.showContent();
                                // loadContent renders only once the base class has its WebView
                                // from initData; before then the decoded HTML is dropped.
                                loadContent(decode);
                                dismissProgressDialog();
                            } else {
                                basicEmptyView.showEmpty();
                            }
                        } else {
                            basicEmptyView.showEmpty();
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String data) {
                // Success and error texts are both shown as toasts, and the empty view is left as
                // it was.
                showToast(data);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String erroInfo) {
                showToast(erroInfo);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // Closes the progress dialog for any outcome, including replies that end in the
                // empty state.
                dismissProgressDialog();
            }
        }).build().getAuth();
    }

    @Override
    public WebView showLoading() {
        return webView;
    }


    @Override
    public WebPageListener getListener() {
        // With no listener, the base WebClient skips all page-event callbacks.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests are made directly from this fragment.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_web_nomal;
    }

    /**
     * Fetches an app message by the messageid argument without opening a progress dialog. Unlike
     * loadArticle, error and success texts are not toasted but switch the view to its empty state.
     */
    private void initWebSettings() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appMessage/view"))
                .cancelByTag(this)
                .param("appMessageId", getArguments().getString("messageid"))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The raw reply is parsed into MessageDetailsBean; an empty bean or an
                        // empty data object leads to the empty state.
                        MessageDetailsBean mesange = MessageDetailsBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(mesange)) {
                            MessageDetailsBean.DataBean dataBean = mesange.getData();
                            if (ObjectUtils.isNotEmpty(dataBean)) {
                                String content = dataBean.getContent();
                                String decode = StringEscapeUtils.unescapeHtml4(content);
                                basicEmptyView.showContent();
                                loadContent(decode);
                                dismissProgressDialog();
                            } else {
                                basicEmptyView.showEmpty();
                            }
                        } else {
                            basicEmptyView.showEmpty();
                        }
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String erroInfo) {
                basicEmptyView.showEmpty();
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String data) {
                basicEmptyView.showEmpty();
            }
        }).build().getAuth();
    }

    /**
     * Fetches a user's own message by id and shows a progress dialog. Error and success texts are
     * toasted and also switch the view to its empty state.
     */
    private void loadUserMessage(String messageId) {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/appUserMessage/view"))
                .cancelByTag(this)
                .param("appUserMessageId", messageId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        MyMeassageBean myMeassageBean = MyMeassageBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(myMeassageBean)) {
                            MyMeassageBean.DataBean dataBean = myMeassageBean.getData();
                            if (ObjectUtils.isNotEmpty(dataBean)) {
                                basicEmptyView.showContent();
                                String content = dataBean.getContent();
                                String decode = StringEscapeUtils.unescapeHtml4(content);
                                loadContent(decode);
                                dismissProgressDialog();
                            } else {
                                basicEmptyView.showEmpty();
                            }
                        } else {
                            basicEmptyView.showEmpty();
                        }
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String erroInfo) {
                showToast(erroInfo);
                basicEmptyView.showEmpty();
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String data) {
                showToast(data);
                basicEmptyView.showEmpty();
            }
        }).build().getAuth();
    }

    private void showToast(String data) {
        // Toasts go through the application instance rather than the fragment's activity.
        ToastUtils.showToast(MyApplication.getInstance(), data);
    }
}
