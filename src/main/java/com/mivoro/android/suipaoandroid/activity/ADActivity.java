/*
 * Hosts the fragment from ADFragment.showLoading in a full-screen window and has no presenter.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.mivoro.android.suipaoandroid.fragment.ADFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class ADActivity extends BaseFragmenActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        // Hides the status bar for this window, so the root fragment fills the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏设置
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createRootFragment() {
        return ADFragment.showLoading();
    }

}
