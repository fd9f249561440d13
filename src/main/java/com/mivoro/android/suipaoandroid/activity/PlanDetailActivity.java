/*
 * Hosts PlanDetailFragment, built from the intent's "status" and "id" string extras, each null if
 * absent. It has no presenter.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.newVersion.PlanDetailFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class PlanDetailActivity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        return PlanDetailFragment.newInstance(getIntent().getStringExtra("status"),getIntent().getStringExtra("id"));
    }
}
