/*
 * Shows a download-management screen as a vertical list backed by a list of strings. initData sets
 * up the title bar with a back button and creates the empty items list. lazyLoad later wraps that
 * list in a DownloadAdapter and attaches it. The screen has no presenter.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.DownloadAdapter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理页面
 */
public class DownloadFragment extends BaseFragment {

    @Bind(R.id.rv_download)
    RecyclerView rvDownload;
    private List<String> items;
    private DownloadAdapter adapter;

    /**
     * 创建Fragment实例
     *
     * @return fragment
     */
    public static DownloadFragment showLoading() {
        Bundle args = new Bundle();
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so nothing here goes through one.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_download;
    }

    @Override
    public void initData() {
        // 初始化页面标题
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("下载管理")
                .build();
        items = new ArrayList<>();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // A new adapter is built over items each time lazyLoad runs. items is created in initData,
        // so initData must run first.
        adapter = new DownloadAdapter(activity, items);
        // When the views are not bound, rvDownload is null and only the adapter is created.
        // Clearing the adapter before the layout manager is set detaches any previous adapter
        // first.
        if (rvDownload != null) {
            rvDownload.setAdapter(null);
            rvDownload.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvDownload.setAdapter(adapter);
        }
    }

    @OnClick(R.id.tv_delete_download)
    public void onViewClicked() {
    }
}
