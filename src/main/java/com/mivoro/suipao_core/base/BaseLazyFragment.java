package com.mivoro.suipao_core.base;

import android.os.Bundle;

/**
 * @describe: 懒加载Fragment基类
 * A BaseFragment whose lazyLoad() and loadData() wait until it is first visible to the user: a
 * page of a ViewPager that is created off screen loads when it is selected, a fragment shown at
 * once loads as BaseFragment does, after its enter animation. They run once per view.
 */
@SuppressWarnings("ALL")
public abstract class BaseLazyFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    /**
     * The enter animation has ended for the current view.
     */
    private boolean entered;

    /**
     * lazyLoad() and loadData() have run for the current view.
     */
    private boolean loaded;

    private Bundle enterState;

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        entered = true;
        enterState = savedInstanceState;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (entered && !loaded && getUserVisibleHint()) {
            loaded = true;
            super.onEnterAnimationEnd(enterState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        entered = false;
        loaded = false;
    }
}
