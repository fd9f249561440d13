/*
 * Hosts a ScannerFragment created with an empty string array. On destroy it removes this activity
 * from ScanCallbackRegistry.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mivoro.android.suipaoandroid.function.scanner.ScanCallbackRegistry;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class StartCostActivity extends BaseFragmenActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's entry from the shared ScanCallbackRegistry singleton, so the
        // registry does not keep holding a destroyed activity.
        ScanCallbackRegistry.getInstance().unregister(this);
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        return ScannerFragment.newInstance(new String[0]);
    }
}
