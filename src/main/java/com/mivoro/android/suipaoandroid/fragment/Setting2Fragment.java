/*
 * Settings screen that shows the app version and offers download management, an update check, an
 * about page and logout. It needs no presenter, so all work happens in onViewClicked, which
 * switches on the clicked row's id. The update check compares Beta's upgrade info with the
 * installed version code before asking Beta to check. Logout asks for confirmation, then clears
 * the stored authorization and user, stops push and starts Login2Activity before finishing the
 * current activity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.Login2Activity;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpHelper;
import com.mivoro.suipao_core.util.AppUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * 设置页面
 */
public class Setting2Fragment extends BaseFragment {

    @Bind(R.id.tv_app_version)
    TextView tvAppVersion;

    /**
     * Returns a new fragment with empty arguments.
     */
    public static Setting2Fragment newInstance() {
        Bundle args = new Bundle();
        Setting2Fragment fragment = new Setting2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Null presenter: this screen makes no presenter calls.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_2_setting;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true).setTitle("设置").build();
        // Shows the version name with a leading v.
        tvAppVersion.setText("v" + AppUtils.getVersionName(getContext()));
    }

    @OnClick({R.id.rl_download_manage, R.id.rl_check_update, R.id.rl_about_us, R.id.rl_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_download_manage:
                startFragment(DownloadFragment.showLoading());
                break;
            case R.id.rl_check_update:
                // Missing upgrade info, or info whose code equals the installed one, both count as
                // up to date; only a different code leads to checkUpgrade.
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                if (ObjectUtils.isEmpty(upgradeInfo)) {
                    ToastUtils.showToast(MyApplication.getInstance(), "当前已经是最新版本");
                } else {
                    // Codes are compared with ==, so any different code, higher or lower, reaches
                    // checkUpgrade.
                    if (upgradeInfo.versionCode == AppUtils.getVersionCode(getContext())) {
                        ToastUtils.showToast(MyApplication.getInstance(), "当前已经是最新版本");
                    } else {
                        Beta.checkUpgrade(false, false);
                    }
                }
                break;
            case R.id.rl_about_us:
                startFragment(AboutFragment.showLoading());
                break;
            case R.id.rl_logout:
                // Logout happens only in the confirm listener; dismissing the dialog changes
                // nothing.
                new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                        .setTitle("确认退出？")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //登出操作
                                HttpHelper.clearAuthorization();
                                // Session state is cleared before the login activity starts, and
                                // finish then removes this activity so back does not return to it.
                                UserManager.getInstance().clearUser();
                                JPushInterface.stopPush(activity);
                                startActivity(new Intent(activity, Login2Activity.class));
                                activity.finish();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                break;
        }
    }
}
