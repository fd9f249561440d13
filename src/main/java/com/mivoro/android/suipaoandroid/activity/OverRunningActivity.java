/*
 * Hosts the fragment from OverRunningFragment.showLoading, with no presenter. Main2Activity opens
 * it for a Stop notification.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.OverRunningFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class OverRunningActivity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        return OverRunningFragment.showLoading();
    }
}
