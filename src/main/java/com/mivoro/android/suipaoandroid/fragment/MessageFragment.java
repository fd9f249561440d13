/*
 * Shows a message list in a vertical RecyclerView, with an empty-state layout when the server
 * returns no messages. initData registers for EventBus and creates the shared messages list.
 * lazyLoad wraps that list in a MessageAdapter and fetches, and loadData attaches the item click
 * handler that opens MessageDetailFragment. Every fetch goes through loadMessages, which refills
 * the same list in place and notifies the adapter. A ResumeEvent triggers another fetch, and
 * onDestroy unregisters.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.MessageAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MessageTypeBean;
import com.mivoro.android.suipaoandroid.event.ResumeEvent;
import com.mivoro.android.suipaoandroid.fragment.newVersion.MessageDetailFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @Bind(R.id.rv_message)
    RecyclerView rvMessage;

    /**
     * Created once in initData and handed to the adapter in lazyLoad; loadMessages only clears and
     * refills it, so the adapter keeps seeing the same list object.
     */
    private List<MessageTypeBean.DataBean> messages;
    private MessageAdapter adapter;

    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData() {
        // The check lets initData run again without subscribing this fragment a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new TitleBarBuilder(this)
                .setTitle("消息")
                .showBack(true)
                .build();

        messages = new ArrayList<>();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Built from the list made in initData, so initData must have run first; loadData also
        // relies on this adapter already existing.
        adapter = new MessageAdapter(activity, messages);
        if (rvMessage != null) {
            // Detaches any previous adapter before the layout manager is replaced and the new
            // adapter is attached.
            rvMessage.setAdapter(null);
            rvMessage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvMessage.setAdapter(adapter);
        }
        loadMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for each ResumeEvent posted to the default bus, so the reload can
     * touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ResumeEvent updateMessageEvent) {
        loadMessages();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The click passes the item's type name and id to MessageDetailFragment; the position
        // argument is not used.
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MessageTypeBean.DataBean dataBean, int position) {
                startFragment(MessageDetailFragment.newInstance(dataBean.getTypeName(), dataBean.getId()));
            }
        });
    }

    private void loadMessages() {
        // The progress dialog opened here is closed by the completion callback below.
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/spMessage/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        MessageTypeBean messageTypeBean = MessageTypeBean.objectFromData(data);
                        // Only a non-null response with at least one item shows the list; a null
                        // bean, null data or an empty list, e.g. zero messages, switches to the
                        // empty layout.
                        if (ObjectUtils.isNotNull(messageTypeBean) && ObjectUtils.isNotNull(messageTypeBean.getData()) && messageTypeBean.getData().size()>0) {
                            rvMessage.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                            messages.clear();
                            messages.addAll(messageTypeBean.getData());
                            if (ObjectUtils.isNotNull(adapter)) {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            rvMessage.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // The server's success message and error message are both shown as toasts.
                        showToast(message);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorMessage) {
                        showToast(errorMessage);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                })
                .build()
                .requestWithAuth();
    }

    /**
     * Uses the application instance as context, so toasts do not depend on the fragment's
     * activity.
     */
    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
