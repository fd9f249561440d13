/*
 * Lists messages with pull-down refresh and pull-up paging; tapping a message opens
 * JPushNotifyActivity with that message's id. initData asks the presenter for the first load. The
 * presenter then drives the empty view, the list adapter and the end of a refresh through the
 * MessageListView methods here. Pull gestures call presenter.refresh or presenter.loadMore, and
 * both end in onRefreshComplete.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.JPushNotifyActivity;
import com.mivoro.android.suipaoandroid.adapter.MessageListAdapter;
import com.mivoro.android.suipaoandroid.baen.MessageBean;
import com.mivoro.android.suipaoandroid.presenter.MessageListPresenter;
import com.mivoro.android.suipaoandroid.view.MessageListView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

/**
 * 消息列表
 */
public class MessageListFragment extends BaseFragment<MessageListView, MessageListPresenter>
        implements MessageListView {
    @Bind(R.id.lv_msg)
    PullToRefreshListView lvMsg;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        // The arguments bundle is empty; no state is passed in.
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    /**
     * 1.xml布局
     */
    @Override
    public Object getLayout() {
        return R.layout.fragment_message_list;
    }

    /**
     * 2.初始化view
     */
    @Override
    public void initView() {
        new TitleBarBuilder(this).showBack(true).setTitle("消息").build();
        // Mode BOTH turns on both gestures: pulling down calls refresh, and pulling up calls
        // loadMore.
        lvMsg.setMode(PullToRefreshBase.Mode.BOTH);

    }

    /**
     * 3.初始化业务数据
     */
    @Override
    public void initData() {
        presenter.loadData();
    }

    /**
     * 4.初始化其他控件监听相关
     */
    @Override
    public void initListener() {
        // 设置监听事件
        lvMsg.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Pulling down reloads the list from the start.
                presenter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Pulling up asks the presenter for the next page.
                presenter.loadMore();
            }
        });

        lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition goes through the list's own adapter, so position i already
                // allows for any header rows the pull-to-refresh list adds.
                MessageBean.DataBean.RecordsBean recordsBean =
                        (MessageBean.DataBean.RecordsBean)adapterView.getItemAtPosition(i);
                // A record is opened only if ObjectUtils.isNotEmpty accepts it.
                if(ObjectUtils.isNotEmpty(recordsBean)){
                    Intent intent = new Intent(activity,JPushNotifyActivity.class);
                    // The record id is sent under the same "messageid" key that
                    // MessageDetailedFragment uses for its argument.
                    intent.putExtra("messageid",recordsBean.getId());
                    activity.startActivity(intent);
                }

            }
        });

    }


    /**
     * 获取到数据,设置了数据适配器
     */
    @Override
    public void setAdapter(MessageListAdapter adapter) {
        // The adapter is built by the presenter; this method only attaches it to the list.
        lvMsg.setAdapter(adapter);
    }

    /**
     * 显示正在加载控件
     */
    @Override
    public void showLoading() {
        basicEmptyView.showLoading();
    }

    /**
     * 显示重试控件
     */
    @Override
    public void showRetry() {
        // Shows the empty view's error state.
        basicEmptyView.showError();
    }

    /**
     * 加载成功
     */
    @Override
    public void showContent() {
        basicEmptyView.showContent();
    }

    /**
     * 刷新成功
     */
    @Override
    public void onRefreshComplete() {
        // onRefreshComplete is called only while a refresh is running, so a call after the first
        // load, when nothing was pulled, leaves the list alone.
        if (lvMsg.isRefreshing()) {
            lvMsg.onRefreshComplete();
        }
    }

    @Override
    public void showToast(String msg) {
        // Shows the message as a toast in this fragment's context.
        ToastUtils.showToast(getContext(), msg);
    }
}
