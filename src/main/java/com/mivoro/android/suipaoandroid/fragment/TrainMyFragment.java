/*
 * Shows the "my training" page: newInstance creates the fragment with an empty argument bundle,
 * getLayout supplies the page's layout, and initData sets up a title bar with a back button. No
 * presenter is created.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

/**
 * 我的训练页
 */

public class TrainMyFragment extends BaseFragment {


    /**
     * The bundle is empty and no argument is read back, but setting it still gives the fragment a
     * non-null arguments object.
     */
    public static TrainMyFragment newInstance() {
        Bundle args = new Bundle();
        TrainMyFragment fragment = new TrainMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_train_my;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true).setTitle("我的训练").build();
}
}
