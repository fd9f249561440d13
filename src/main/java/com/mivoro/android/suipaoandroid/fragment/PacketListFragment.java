/*
 * Shows a paged list of red packet records with pull-to-refresh and load-more. initData creates
 * one records list, and the PacketAdapter built in lazyLoad holds that same list by reference. The
 * page loaders change this list in place and call notifyDataSetChanged. loadFirstPage replaces the
 * contents starting from page 0, loadNextPage appends the following page, and pageIndex holds the
 * page last requested. The empty view switches between content and empty states according to each
 * response.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.PacketAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.RadListBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

public class PacketListFragment extends BaseFragment {
    @Bind(R.id.rv_packet_list)
    RecyclerView rvPacketList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    /**
     * Built in lazyLoad around records; the data callbacks call notifyDataSetChanged on it.
     */
    private PacketAdapter adapter;
    /**
     * The same list instance the adapter displays, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<RadListBean.DataBean.RecordsBean> records;
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based number of the page last requested. loadFirstPage resets it to 0, and loadNextPage
     * raises it before sending and lowers it again when the page brings nothing.
     */
    private int pageIndex = 0;


    /**
     * Only returns a new fragment with an empty arguments Bundle.
     */
    public static PacketListFragment showLoading() {
        Bundle args = new Bundle();
        PacketListFragment fragment = new PacketListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_packet;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("红包明细")
                .build();
        // Must exist before lazyLoad, which hands this list to the adapter.
        records = new ArrayList<>();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Pulling down reloads from page 0; pulling up requests the next page.
        ptrlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Each lazyLoad call builds a new adapter over the same records list.
        adapter = new PacketAdapter(activity, records);
        if (rvPacketList != null) {
            // The RecyclerView's adapter is set to null before the layout manager and the new
            // adapter are set.
            rvPacketList.setAdapter(null);
            rvPacketList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvPacketList.setAdapter(adapter);
        }
        // The first page is requested only when the empty view has been bound.
        if (ObjectUtils.isNotEmpty(basicEmptyView)) {
            loadFirstPage();
        }
    }


    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        pageIndex = 0;
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/redPacket/query"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(pageIndex))
                .param("sortField", "")
                .param("sortOrder", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        RadListBean radListBean = RadListBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(radListBean) && ObjectUtils.isNotEmpty(radListBean.getData())) {
                            List<RadListBean.DataBean.RecordsBean> records2 = radListBean.getData().getRecords();
                            if (ObjectUtils.isNotEmpty(records2) && records2.size() > 0) {
                                // clear followed by addAll keeps the adapter's list instance and
                                // replaces its contents with page 0.
                                records.clear();
                                records.addAll(records2);
                                adapter.notifyDataSetChanged();
                                basicEmptyView.showContent();
                                ptrlRefresh.finishRefresh();
                                return;
                            }
                        }
                        // Reached when the response, its data or its record list is empty; the
                        // empty view is shown and records keeps its previous contents.
                        basicEmptyView.showEmpty();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        basicEmptyView.showEmpty();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // Here the success callback is treated like an error and shows the empty
                        // state.
                        basicEmptyView.showEmpty();
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        ptrlRefresh.finishRefresh();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Raised before the request so the new value is sent: after the first page, one pull-up
        // asks for pageIndex 1.
        pageIndex++;
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/redPacket/query"))
                .cancelByTag(this)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .param("pageIndex", String.valueOf(pageIndex))
                .param("sortField", "")
                .param("sortOrder", "")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        RadListBean radListBean = RadListBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(radListBean) && ObjectUtils.isNotEmpty(radListBean.getData())) {
                            List<RadListBean.DataBean.RecordsBean> records2 = radListBean.getData().getRecords();
                            if (ObjectUtils.isNotEmpty(records2) && records2.size() > 0) {
                                // Appended rather than replaced, so earlier pages stay in the
                                // list.
                                records.addAll(records2);
                                adapter.notifyDataSetChanged();
                                basicEmptyView.showContent();
                                ptrlRefresh.finishLoadMore();
                                return;
                            } else {
                                ptrlRefresh.finishLoadMore();
                            }
                        }
                        ptrlRefresh.finishLoadMore();
                        // A page with no records lowers pageIndex again, so 1 goes back to 0 and
                        // the next pull-up asks for page 1 again.
                        pageIndex--;
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        // The error and success callbacks also lower pageIndex, so the same page
                        // is requested on the next pull-up.
                        pageIndex--;
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        pageIndex--;
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        ptrlRefresh.finishLoadMore();
                    }
                })
                .build()
                .getAuth();
    }
}
