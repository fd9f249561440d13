/*
 * Shows a NomalWebFragment titled 我的消息 for the message id carried in the intent. Back always ends
 * with finish. On destroy, if AppManager counts one activity or fewer, SplashActivity is started
 * again.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.content.Intent;

import com.mivoro.android.suipaoandroid.function.web.NomalWebFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.AppManager;

public class JPushNotifyActivity extends BaseFragmenActivity {


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        Intent intent = getIntent();
        // With no extras at all the id is the empty string. With extras that lack "messageid",
        // getStringExtra gives null.
        return NomalWebFragment.newInstance("我的消息", intent.getExtras() != null ?intent.getStringExtra("messageid") : "", "other");
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Finish runs after the default back handling, so back always closes this activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        // reopen the app when this was the last activity on the stack
        if (AppManager.getInstance().getActivityCount() <= 1) {
            // The splash screen is started before super.onDestroy runs.
            startActivity(new Intent(this, SplashActivity.class));
        }
        super.onDestroy();
    }
}
