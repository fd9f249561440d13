/*
 * Hosts RunningEstateFragment for the "sn" string from the launching intent, null when absent,
 * with no presenter and no window setup.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.RunningEstateFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class RunningEstateActivity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public BaseFragment createRootFragment() {
        return RunningEstateFragment.newInstance(getIntent().getStringExtra("sn"));
    }
}
