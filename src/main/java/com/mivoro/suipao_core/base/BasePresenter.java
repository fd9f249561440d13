/*
 * Holds the presenter's view through a WeakReference, so a presenter that outlives its fragment
 * does not keep it reachable. attachView sets the reference, and detachView clears it and cancels
 * the HTTP requests tagged with this presenter.
 */
package com.mivoro.suipao_core.base;

import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.lang.ref.WeakReference;

/**
 * @describe: MVP中Presenter层的基类
 */
@SuppressWarnings({"unused", "unchecked"})
public class BasePresenter<T> {

    protected WeakReference<T> viewRef;

    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        // A second detach, or a detach without an attach, does nothing.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
            HttpRequest.cancelByTag(this);
        }
    }

    protected T getView() {
        // Throws NullPointerException before attachView or after detachView, since viewRef is null
        // then.
        return viewRef.get();
    }

    /**
     * presenter检查view的绑定情况（主要用于检查fragment）
     */
    public boolean isViewAttached() {
        boolean canAttach;
        // True only when the view is still reachable, is a BaseFragment and is currently added.
        if (viewRef != null && ObjectUtils.isNotNull(getView()) && getView() instanceof BaseFragment) {
            BaseFragment mvpFragment = (BaseFragment) getView();
            canAttach = mvpFragment.isAdded();
        } else {
            canAttach = false;
        }
        return canAttach;
    }

    /**
     * 清除之前所有请求
     */
    protected void clearCache() {
        HttpRequest.cancelAll();
    }
}
