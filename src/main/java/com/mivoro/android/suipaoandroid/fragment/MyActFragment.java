/*
 * Fetches message records from the list endpoint, keeps only those whose type is 2, and shows them
 * in a RecyclerView or an empty panel. initData builds the title bar and an empty backing list,
 * and turns off pull refresh and load-more. lazyLoad builds the adapter over that same list and
 * starts the request. loadData attaches listeners to the adapter, so it relies on lazyLoad having
 * created it first. The request callback refills messageList in place, and tapping a row that has
 * a title and id opens its web page.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.MyActAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MessageActBean;
import com.mivoro.android.suipaoandroid.event.PauseEvent;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetStatusBarFragment;
import com.mivoro.android.suipaoandroid.function.web.ActWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

public class MyActFragment extends NetStatusBarFragment {
    @Bind(R.id.rv_myact_list)
    RecyclerView rvMyactList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.tv_to_check)
    TextView tvToCheck;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * The adapter is given messageList itself, so onData changes that list in place and calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private MyActAdapter messageAdapter;
    /**
     * Holds only the type-2 entries of the last reply. It is created in initData and cleared
     * before each refill.
     */
    private List<MessageActBean.DataBean> messageList;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static MyActFragment newInstance() {
        Bundle bundle = new Bundle();
        MyActFragment myActFragment = new MyActFragment();
        myActFragment.setArguments(bundle);
        return myActFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_act_my;
    }

    @Override
    public void initData() {
        // The back button posts a PauseEvent after back(), so leaving this way always sends that
        // event.
        new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
                PauseEvent.post();
            }
        }).setTitle("我的活动").build();
        messageList = new ArrayList<>();
        // With both refresh and load-more off, the list loads once per lazyLoad and has no paging.
        ptrlRefresh.setCanRefresh(false);
        ptrlRefresh.setCanLoadMore(false);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Starts with the empty panel hidden and basicEmptyView shown. onData swaps these two
        // whenever there is nothing to show.
        rlEmpty.setVisibility(View.GONE);
        basicEmptyView.setVisibility(View.VISIBLE);
        messageAdapter = new MyActAdapter(messageList, activity);
        if (rvMyactList != null) {
            // Detaches any earlier adapter first, so a repeated lazyLoad swaps in the adapter
            // built just above.
            rvMyactList.setAdapter(null);
            rvMyactList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvMyactList.setAdapter(messageAdapter);
        }
        loadMessages();
    }

    @Override
    public void loadData() {
        super.loadData();
        // In the empty panel, tvToCheck only calls back().
        tvToCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        messageAdapter.setListener(new MyActAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MessageActBean.DataBean data) {
                // The web page opens only when both title and id are non-null. For example, an
                // entry with a title but a null id shows the toast instead.
                if (ObjectUtils.isNotNull(data.getTitle()) && ObjectUtils.isNotNull(data.getId())) {
                    startFragment(ActWebFragment.newInstance(data.getTitle(), data.getId(), data.getStatus(), "my"));
                } else {
                    showToast("暂无活动ID");
                }
            }
        });
    }

    private void loadMessages() {
        showProgressDialog();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/appUserMessage/list")).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Three paths end on the empty panel: a null parsed bean, a null or empty
                        // data list, or a list with no type-2 entries. For example, a reply with
                        // entries of types 1, 1 and 3 clears messageList, adds none, and shows
                        // rlEmpty.
                        MessageActBean messageActBean = MessageActBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(messageActBean)) {
                            List<MessageActBean.DataBean> dataBeanList = messageActBean.getData();
                            if (ObjectUtils.isNotNull(dataBeanList) && dataBeanList.size() > 0) {
                                rlEmpty.setVisibility(View.GONE);
                                basicEmptyView.setVisibility(View.VISIBLE);
                                // Clearing before filtering keeps repeated loads from stacking
                                // duplicate entries.
                                messageList.clear();
                                for (MessageActBean.DataBean dataBean : dataBeanList) {
                                    if (dataBean.getType() == 2) {
                                        messageList.add(dataBean);
                                    }
                                }
                                if (messageList.size() > 0) {
                                    messageAdapter.notifyDataSetChanged();
                                } else {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    basicEmptyView.setVisibility(View.GONE);
                                }
                            } else {
                                rlEmpty.setVisibility(View.VISIBLE);
                                basicEmptyView.setVisibility(View.GONE);
                            }
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            basicEmptyView.setVisibility(View.GONE);
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                // The success and error strings from the request are shown as toasts as they
                // arrive.
                showToast(result);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // The dialog shown at the start is closed in the complete callback, not in onData
                // or onError.
                dismissProgressDialog();
            }
        }).build().getAuth();
    }

    private void showToast(String content) {
        ToastUtils.showToast(MyApplication.getInstance(), content);
    }
}
