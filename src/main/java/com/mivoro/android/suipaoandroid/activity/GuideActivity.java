/*
 * Hosts GuideFragment as its only screen, with no presenter and no extra window setup.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.newVersion.GuideFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class GuideActivity  extends BaseFragmenActivity{

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createRootFragment() {

        return GuideFragment.newInstance();
    }

    @Override
    protected void initialize() {

    }
}
