package com.mivoro.suipao_core.base;

/**
 * 页面Fragment基类: a BaseFragment whose views show the current data through refreshView(), which
 * runs once when the view is created and again whenever the page calls it.
 */
@SuppressWarnings("ALL")
public abstract class BasePageFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    @Override
    public void initData() {
        super.initData();
        refreshView();
    }

    /**
     * 刷新页面
     */
    public void refreshView() {}
}
