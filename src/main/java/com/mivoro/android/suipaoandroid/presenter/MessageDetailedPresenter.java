/*
 * Fetches one message from a/appUserMessage/view by the id the view supplies, sets its title on
 * the view and loads its HTML-unescaped content into the web view of the same object cast to
 * WebBaseFragment. The view shows its loading state first, then either the content or an error,
 * and the complete callback calls the view's onComplete. A view that is not a WebBaseFragment
 * fails with a ClassCastException only once a message arrives, not when the presenter is built.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MyMeassageBean;
import com.mivoro.android.suipaoandroid.function.web.WebBaseFragment;
import com.mivoro.android.suipaoandroid.view.MessageDetailedView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Loads one of the user's messages by the view's message id and shows its title and its HTML
 * content. The view must be a WebBaseFragment, whose web view shows the content.
 */
public class MessageDetailedPresenter extends BasePresenter<MessageDetailedView> {

    private MessageDetailedView view;

    public MessageDetailedPresenter(MessageDetailedView view) {
        this.view = view;
    }

    public void loadMessage() {
        // The loading view is shown before the request; the content or error state replaces it in
        // the callbacks below.
        view.showLoadingView();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appUserMessage/view"))
                .cancelByTag(this)
                .param("appUserMessageId", view.getMessageId())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        MyMeassageBean bean = MyMeassageBean.objectFromData(data);
                        // Both the bean and its data must be present; otherwise the message is
                        // reported as not existing.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {
                            // The title goes to the view's own setter; the content is unescaped
                            // with unescapeHtml4 first, so an escaped "&lt;p&gt;" reaches the web
                            // view as "<p>" and renders as markup.
                            view.setMessageTitle(bean.getData().getTitle());
                            ((WebBaseFragment) view).loadContent(
                                    StringEscapeUtils.unescapeHtml4(bean.getData().getContent()));
                            // The content state is shown only after the content has been handed to
                            // the web view.
                            view.showContent();
                        } else {
                            view.showError("消息不存在");
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // A request error is shown through showError with the message it carries.
                        view.showError(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A success that carries only a message, with no data, is also shown as an
                        // error, since there is no message to display.
                        view.showError(message);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.onComplete();
                    }
                })
                .build()
                .getAuth();
    }
}
