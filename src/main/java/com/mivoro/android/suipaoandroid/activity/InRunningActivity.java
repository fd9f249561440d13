/*
 * Hosts InRunningFragment and passes it the "sn" string from the launching intent, which is null
 * when the extra is absent.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.InRunningFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class InRunningActivity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        return InRunningFragment.newInstance(getIntent().getStringExtra("sn"));
    }
}
