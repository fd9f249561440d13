/*
 * Activity with no presenter and no setup of its own; its only content is the map fragment made in
 * createRootFragment.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.MapFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

/**
 * Host of MapFragment with no point chosen beforehand.
 */
public class MapActivity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        // Null presenter: this activity has no logic of its own.
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        return MapFragment.newInstance("main", null);
    }
}
