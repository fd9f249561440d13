/*
 * Shows one message in a web view, with its title and an empty-state view for loading and errors.
 * The message id comes in through the arguments set by newInstance and is read back by the
 * presenter through getMessageId. initData starts the load. The presenter then drives
 * showLoadingView, showContent, showError and setMessageTitle.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.web.BaseWebFragment;
import com.mivoro.android.suipaoandroid.function.web.WebPageListener;
import com.mivoro.android.suipaoandroid.presenter.MessageDetailedPresenter;
import com.mivoro.android.suipaoandroid.view.MessageDetailedView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

/**
 * showLoading supplies the WebView that BaseWebFragment drives. No WebPageListener is given.
 */
public class MessageDetailedFragment extends BaseWebFragment<MessageDetailedView, MessageDetailedPresenter>
        implements MessageDetailedView {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.tv_msg_title)
    TextView tvMsgTitle;

    public static MessageDetailedFragment newInstance(String messageId) {

        Bundle args = new Bundle();
        // This key must match the one read in getMessageId.
        args.putString("messageid", messageId);
        MessageDetailedFragment fragment = new MessageDetailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WebView showLoading() {
        // Returns the bound field, which is null until the view binder has run.
        return webView;
    }

    @Override
    public WebPageListener getListener() {
        return null;
    }

    @Override
    public MessageDetailedPresenter createPresenter() {
        return new MessageDetailedPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_message_details;
    }

    /**
     * view
     */
    @Override
    public void initView() {
        // The base class's initView runs before the title bar is built.
        super.initView();
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back from the title bar goes through back() and not the default back
                        // action.
                        MessageDetailedFragment.this.back();
                    }
                })
                .setTitle("信息")
                .build();


    }

    @Override
    public void initData() {
        // The base class's initData runs before the message load starts.
        super.initData();
        presenter.loadMessage();
    }

    /**
     * 显示正在加载控件
     */
    @Override
    public void showLoadingView() {
        basicEmptyView.showLoading();
    }

    /**
     * 加载资源成功
     */
    @Override
    public void showContent() {
        basicEmptyView.showContent();
    }

    @Override
    public void showError(String msg) {
        // The user sees both a toast with the message and the error state in the empty view.
        ToastUtils.showToast(getContext(), msg);
        basicEmptyView.showError();
    }

    /**
     * Nothing needs to happen when loading completes.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 返回fragment中的参数
     */
    @Override
    public String getMessageId() {
        // This is null if the fragment was created without newInstance, because getArguments()
        // then returns null and the call throws. If the bundle lacks the key, the result is null.
        return getArguments().getString("messageid");
    }

    /**
     * 设置标题栏上消息标题
     */
    @Override
    public void setMessageTitle(String title) {
        // Sets only the text view in the layout; the title bar keeps its fixed 信息 title.
        tvMsgTitle.setText(title);
    }
}
