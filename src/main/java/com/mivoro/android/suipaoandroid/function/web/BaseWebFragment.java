package com.mivoro.android.suipaoandroid.function.web;

import com.mivoro.suipao_core.base.BasePresenter;

/**
 * The web page base of the older screens: a WebBaseFragment whose web view is ready in initView,
 * before initData, since those screens load their address in initView.
 */
public abstract class BaseWebFragment<V, T extends BasePresenter<V>> extends WebBaseFragment<V, T> {

    @Override
    public void initView() {
        super.initView();
        // WebBaseFragment readies the web view in its initData.
        super.initData();
    }

    /**
     * The web view is ready already.
     */
    @Override
    public void initData() {
    }
}
