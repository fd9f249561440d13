/*
 * Settings screen with a back-enabled title bar and three actions routed through onViewClicked.
 * The first option opens SetAddressFragment, and the second opens the fragment returned by
 * AboutFragment.showLoading(). Exit asks for confirmation before logging out. Both fragments are
 * pushed through the host activity's start, while logout leaves for Login2Activity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.Login2Activity;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpHelper;

public class SettingFragment extends BaseFragment {
    @Bind(R.id.btn_open_1)
    TextView btnOpen1;

    /**
     * No arguments are needed, so the Bundle stays empty.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no presenter, each action is handled directly in the click switch.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("设  置")
                .build();
    }

    @OnClick({R.id.btn_open_1, R.id.btn_open_2, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_1: {
                activity.start(SetAddressFragment.newInstance());
                break;
            }
            case R.id.btn_open_2: {
                activity.start(AboutFragment.showLoading());
                break;
            }
            case R.id.btn_exit: {
                // Nothing is cleared until the user confirms. The dialog is shown through the
                // fragment manager, with the dialog class name as its tag.
                ConfirmOfCancelDialog confirmDialog = new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                        .setTitle("确认退出？")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout clears the network session and the user before stopping
                                // push. It then starts Login2Activity and finishes this activity,
                                // so back can't return to a logged-in screen.
                                HttpHelper.clearAuthorization();
                                UserManager.getInstance().clearUser();
                                JPushInterface.stopPush(activity);
                                activity.startActivity(new Intent(activity, Login2Activity.class));
                                activity.finish();
                            }
                        })
                        .build();
                confirmDialog.show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                break;
            }
        }
    }
}
