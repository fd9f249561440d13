/*
 * Hosts Login2Fragment as its only screen, with no presenter and no window setup.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.Login2Fragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class Login2Activity extends BaseFragmenActivity{
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public BaseFragment createRootFragment() {
        return Login2Fragment.newInstance();
    }
}
