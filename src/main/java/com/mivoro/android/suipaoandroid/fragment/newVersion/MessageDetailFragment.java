/*
 * Shows the messages of one message type. newInstance stores a title and a typeId in the
 * arguments, and initArguments reads them back. initData builds a title bar with that title and a
 * back button, and sets up a RecyclerView over a list that the fragment owns. lazyLoad then
 * requests the messages for typeId with authentication. The list is filled when data arrives; in
 * every other case, and on failure, the empty layout is shown instead. Both the title-bar back
 * button and the system back key go back and post a ResumeEvent.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.MessageDetailAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MessageBean;
import com.mivoro.android.suipaoandroid.event.ResumeEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 消息详情
 */
public class MessageDetailFragment extends BaseFragment {

    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * The same list instance is shared with the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<MessageBean.DataBean.SpMessagesBean> messages;
    private MessageDetailAdapter adapter;
    private String title;//标题
    private String typeId;//消息类型

    /**
     * @param title 标题
     * @param typeId 消息类型
     * @return 消息详情
     */
    public static MessageDetailFragment newInstance(String title, String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("typeId", typeId);
        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_detail_message;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        // The keys must match the ones written in newInstance. A missing key gives null here.
        title = args.getString("title");
        typeId = args.getString("typeId");
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        back();
                        // The event is posted after going back, the same as in
                        // onBackPressedSupport, so both ways of leaving send it.
                        ResumeEvent.post();
                    }
                })
                .setTitle(title)
                .build();

        // initData has to run before lazyLoad, because the response callback writes into this list
        // and notifies this adapter.
        messages = new ArrayList<>();
        adapter = new MessageDetailAdapter(activity, messages);
        rvMessage.setLayoutManager(new LinearLayoutManager(activity));
        rvMessage.setAdapter(adapter);
    }

    /**
     * @return 点击返回  返回上一个页面 更新页面
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        ResumeEvent.post();
        // Returning true marks the back press as handled, so the default back handling does not
        // run as well.
        return true;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadMessages();
    }

    /**
     * @describe 加载当前类型下的消息
     */
    private void loadMessages() {
        // The URL is built from typeId, and the request is tagged with this fragment for
        // cancelByTag. requestWithAuth sends it with authentication.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getSpMessageViewUrl(typeId))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        MessageBean bean = MessageBean.objectFromData(data);
                        // Each level is checked: the bean, its data, the message list, and a size
                        // above 0. For example, a response with an empty message list takes the
                        // else branch and shows the empty layout.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && ObjectUtils.isNotEmpty(bean.getData().getSpMessages())
                                && bean.getData().getSpMessages().size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            rvMessage.setVisibility(View.VISIBLE);
                            messages.clear();
                            messages.addAll(bean.getData().getSpMessages());
                            adapter.notifyDataSetChanged();
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvMessage.setVisibility(View.GONE);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A response that ends in the success callback, without data, also shows
                        // the empty layout.
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvMessage.setVisibility(View.GONE);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // On an error, no toast is shown; only the empty layout appears.
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvMessage.setVisibility(View.GONE);
                    }
                })
                .build()
                .requestWithAuth();
    }
}
