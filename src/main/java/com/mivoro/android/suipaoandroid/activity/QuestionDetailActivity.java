/*
 * Hosts QuestionDetailFragment, which takes no arguments, as its only screen, with no presenter
 * and no window setup.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.QuestionDetailFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class QuestionDetailActivity extends BaseFragmenActivity{

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        return QuestionDetailFragment.newInstance();
    }
}
