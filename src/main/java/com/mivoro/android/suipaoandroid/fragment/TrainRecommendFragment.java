/*
 * Shows the "recommended training" page: newInstance creates the fragment with an empty argument
 * bundle, getLayout supplies the page's layout, and initData builds a title bar with a back
 * button. No presenter is created.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

/**
 * 推荐训练页
 */

public class TrainRecommendFragment extends BaseFragment {


    public static TrainRecommendFragment newInstance() {
        Bundle args = new Bundle();
        TrainRecommendFragment fragment = new TrainRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_train_recommend;
    }

    @Override
    public void initData() {
        // build applies the back button and the title 推荐训练 set in the chained calls before it.
        new TitleBarBuilder(this).showBack(true).setTitle("推荐训练").build();
    }
}
