/*
 * Shows one message as HTML in a WebView, fetched either from the general message endpoint or from
 * the user's own message endpoint, and offers an enroll button for messages of type 1. The
 * arguments newInstance stores decide which endpoint lazyLoad calls and which id it sends. The
 * fetch callback sets the tvType button from the message status, switches emptyView to its content
 * state and hands the unescaped HTML to loadContent. Tapping the button posts an enroll request
 * for the same id, and the button's text and enabled state follow the outcome. Page events from
 * the base class come back through the WebPageListener methods and drive emptyView.
 */
package com.mivoro.android.suipaoandroid.function.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MessageDetailsBean;
import com.mivoro.android.suipaoandroid.baen.MyMeassageBean;
import com.mivoro.android.suipaoandroid.event.PauseEvent;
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

/**
 * 活动web详情页面
 */
public class ActWebFragment extends WebBaseFragment implements WebPageListener {
    /**
     * These fields are filled by ActWebFragment$$ViewBinder and are null after unbind, so the
     * network callbacks below touch them on the assumption that the view still exists.
     */
    @Bind(R.id.web_view)
    WebView        webView;
    @Bind(R.id.empty_view)
    BasicEmptyView emptyView;
    @Bind(R.id.tv_type)
    TextView       tvType;

    /**
     * @param title 标题
     */
    public static ActWebFragment newInstance(String title, String messageId, int status, String in)
    {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("messageId", messageId);
        bundle.putInt("status", status);
        bundle.putString("act_web_in", in);
        ActWebFragment fragment = new ActWebFragment();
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
        return R.layout.fragment_web_act;
    }

    @Override
    public void initData()
    {
        super.initData();
        // The custom back button calls back() first and only then posts PauseEvent, so the event
        // goes out after the fragment has been asked to leave.
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        back();
                        PauseEvent.post();
                    }
                })
                .setTitle(getArguments().getString("title"))
                .build();
    }

    @Override
    public void lazyLoad()
    {
        super.lazyLoad();
        // Routing example: act_web_in "my" with messageId "42" calls loadMyMessage("42"); a
        // missing value or any other string such as "hot" makes no request at all.
        String in = getArguments().getString("act_web_in");
        // The check comes before the switch because switching on a null String throws
        // NullPointerException.
        if (ObjectUtils.isNotNull(in))
        {
            switch (in)
            {
                case "other":
                    loadOtherMessage(getArguments().getString("messageId"));
                    break;
                case "my":
                    loadMyMessage(getArguments().getString("messageId"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void loadData()
    {
        super.loadData();
        // The listener is attached once, and whether a tap reaches it depends on the enabled and
        // clickable flags the fetch and enroll callbacks set, since a disabled TextView does not
        // dispatch clicks.
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                enrollMessage(getArguments().getString("messageId"));
            }
        });
    }

    @Override
    public WebView showLoading()
    {
        return webView;
    }

    /**
     * Returning this routes the base class's page events to the WebPageListener methods below.
     */
    @Override
    public WebPageListener getListener()
    {
        return this;
    }

    /**
     * Nothing happens on page start here, unlike HotWebFragment, which switches emptyView to
     * loading.
     */
    @Override
    public void onPageStart(WebView view, String url, Bitmap favicon)
    {

    }

    @Override
    public void onPageSuccess(WebView view, String url)
    {
        // A page that finishes loading switches emptyView to its content state; onPageError
        // switches it to the error state.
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
        // Each URL the page navigates to is passed on to this fragment's loadUrl.
        loadUrl(url);
    }

    /**
     * Fetches a message by id from a/appMessage/view, sending it as appMessageId, with the request
     * tagged to this fragment through cancelByTag and sent through getAuth. In the data callback
     * the response goes from the parsed bean to its DataBean, then to the button state, emptyView
     * and the WebView; if either isNotNull check fails, the error view is shown instead.
     */
    private void loadOtherMessage(String id)
    {
        // The dialog opened here is closed by the complete callback, and the data path also closes
        // it after handing the content over.
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appMessage/view"))
                .cancelByTag(this)
                .param("appMessageId", id)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data)
                    {
                        // objectFromData parses the raw response text; if it yields nothing
                        // usable, the outer branch shows the error view and nothing is loaded.
                        MessageDetailsBean bean = MessageDetailsBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean))
                        {
                            MessageDetailsBean.DataBean dataBean = bean.getData();
                            if (ObjectUtils.isNotNull(dataBean))
                            {
                                // The button is made visible before the type check and hidden
                                // again for any type other than 1, so only type 1 messages keep
                                // it.
                                tvType.setVisibility(View.VISIBLE);
                                int type = dataBean.getType();
                                if (type == 1)
                                {
                                    int status = dataBean.getStatus();
                                    // Status mapping: 1 and 4 give an active "报名" button, 2 and 3
                                    // a disabled "已报名" one; any other status, for example 0 or 5,
                                    // leaves the text and flags as they were before this response.
                                    switch (status)
                                    {
                                        case 1:
                                            tvType.setClickable(true);
                                            tvType.setEnabled(true);
                                            tvType.setText("报名");
                                            break;
                                        case 2:
                                            tvType.setClickable(false);
                                            tvType.setEnabled(false);
                                            tvType.setText("已报名");
                                            break;
                                        case 3:
                                            tvType.setClickable(false);
                                            tvType.setEnabled(false);
                                            tvType.setText("已报名");
                                            break;
                                        case 4:
                                            tvType.setClickable(true);
                                            tvType.setEnabled(true);
                                            tvType.setText("报名");
                                            break;
                                        default:
                                            break;
                                    }
                                } else
                                {
                                    tvType.setVisibility(View.GONE);
                                }
                                // emptyView shows content as soon as the data is valid, before the
                                // WebView has rendered anything; onPageSuccess later sets the same
                                // state again.
                                emptyView.showContent();
                                // The content is passed through StringEscapeUtils.unescapeHtml4 before the WebView gets it.
                                String html = StringEscapeUtils.unescapeHtml4(dataBean.getContent());
                                // For example, content "&lt;p&gt;Hi&lt;/p&gt;" reaches loadContent
                                // as "<p>Hi</p>", so the WebView renders the markup instead of
                                // displaying the tags as text.
                                loadContent(html);
                                dismissProgressDialog();
                            } else
                            {
                                emptyView.showError();
                            }
                        } else
                        {
                            emptyView.showError();
                        }

                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete()
                    {
                        dismissProgressDialog();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error)
                    {
                        // A request error shows the error text as a toast and switches emptyView
                        // to the error state.
                        showToast(error);
                        emptyView.showError();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String success)
                    {
                        showToast(success);
                        emptyView.showError();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Same flow as loadOtherMessage, but against /a/appUserMessage/view, with the id sent as
     * appUserMessageId and the response parsed as MyMeassageBean.
     */
    private void loadMyMessage(String messageId)
    {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/appUserMessage/view"))
                .cancelByTag(this)
                .param("appUserMessageId", messageId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data)
                    {
                        MyMeassageBean bean = MyMeassageBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean))
                        {
                            MyMeassageBean.DataBean dataBean = bean.getData();
                            if (ObjectUtils.isNotNull(dataBean))
                            {
                                // Here visibility is set only inside the type 1 branch, but the
                                // end result per type matches loadOtherMessage: shown for type 1
                                // and gone otherwise.
                                int type = dataBean.getType();
                                if (type == 1)
                                {
                                    tvType.setVisibility(View.VISIBLE);
                                    int status = dataBean.getStatus();
                                    switch (status)
                                    {
                                        case 1:
                                            tvType.setClickable(true);
                                            tvType.setEnabled(true);
                                            tvType.setText("报名");
                                            break;
                                        case 2:
                                            tvType.setClickable(false);
                                            tvType.setEnabled(false);
                                            tvType.setText("已报名");
                                            break;
                                        case 3:
                                            tvType.setClickable(false);
                                            tvType.setEnabled(false);
                                            tvType.setText("已报名");
                                            break;
                                        case 4:
                                            tvType.setClickable(true);
                                            tvType.setEnabled(true);
                                            tvType.setText("报名");
                                            break;
                                        default:
                                            break;
                                    }
                                } else
                                {
                                    tvType.setVisibility(View.GONE);
                                }
                                emptyView.showContent();
                                String html = StringEscapeUtils.unescapeHtml4(dataBean.getContent());
                                loadContent(html);
                                dismissProgressDialog();
                            } else
                            {
                                emptyView.showError();
                            }
                        } else
                        {
                            emptyView.showError();
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete()
                    {
                        dismissProgressDialog();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error)
                    {
                        showToast(error);
                        emptyView.showError();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String success)
                    {
                        showToast(success);
                        emptyView.showError();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Posts messageId to a/appMessage/enroll without opening a progress dialog. A data response
     * marks the button as enrolled and disables it. A success message or an error shows a toast
     * and sets the button back to its active "报名" state, so it can be tapped again.
     */
    private void enrollMessage(String messageId)
    {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appMessage/enroll"))
                .cancelByTag(this)
                .param("messageId", messageId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data)
                    {
                        // 报名成功
                        tvType.setText("已报名");
                        tvType.setClickable(false);
                        tvType.setEnabled(false);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String success)
                    {
                        showToast(success);
                        tvType.setText("报名");
                        tvType.setClickable(true);
                        tvType.setEnabled(true);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error)
                    {
                        showToast(error);
                        tvType.setText("报名");
                        tvType.setClickable(true);
                        tvType.setEnabled(true);
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Uses the application instance as the toast Context, which does not depend on the fragment
     * still being attached when a callback arrives.
     */
    private void showToast(String toast)
    {
        ToastUtils.showToast(MyApplication.getInstance(), toast);
    }
}
