/*
 * Main screen host for MainRoot2Fragment. onCreate registers a NetBroadcastReceiver for
 * connectivity broadcasts, and onDestroy unregisters it. When the intent carries a JNotifyBean
 * under "jNotifyData", onCreate reuses that intent to open the screen for its business type. A
 * successful crop result is posted on EventBus as a ShareEvent for whoever handles sharing.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.mivoro.android.suipaoandroid.baen.JNotifyBean;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.fragment.MainRoot2Fragment;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetBroadcastReceiver;
import com.mivoro.android.suipaoandroid.model.ServiceAction;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

public class Main2Activity extends BaseFragmenActivity {


    /**
     * The receiver is created and registered in onCreate and unregistered in onDestroy. Keep the
     * pair matched, since Android throws when unregistering a receiver that was never registered.
     */
    private NetBroadcastReceiver netReceiver;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        netReceiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver , filter);

        if (getIntent().getExtras() != null){
            // SplashActivity puts this parcelable in when it forwards a notification launch to
            // this screen.
            JNotifyBean bean = getIntent().getExtras().getParcelable("jNotifyData");
            if (ObjectUtils.isNotNull(bean)){
                // The activity's own intent is reused, so its extras, jNotifyData included, travel
                // to the target screen. It is started as a new task.
                Intent intent = getIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // bizType must match a ServiceAction constant name exactly, for example "Stop" or
                // "message".
                ServiceAction action = ServiceAction.valueOf(bean.getBizType());
                if (ObjectUtils.isNotNull(action)){
                    switch (action) {
                        case Stop:
                            // A Stop notification resets the saved sn_code to "0" before
                            // OverRunningActivity opens.
                            PrefsUtils.putValue(activity,"sn_code","0");
                            intent.setClass(this, OverRunningActivity.class);
                            break;
                        case message:
                            intent.setClass(this, JPushNotifyActivity.class);
                            // JPushNotifyActivity reads this "messageid" extra as the id for its
                            // web page.
                            intent.putExtra("messageid",bean.getAppMessageId());
                            break;
                    }
                }
                startActivity(intent);
            }

        }
    }

    @Override
    protected void initialize() {
        // The window resizes when the soft keyboard opens, so input fields stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public BaseFragment createRootFragment() {
        return MainRoot2Fragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netReceiver);
    }

    /**
     * Convenience starter. It sets no extras, so onCreate skips the notification branch.
     */
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity,Main2Activity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 69 is UCrop's crop request code. Only an OK result with a non-null output Uri is posted,
        // and every result still reaches super.
        if (requestCode == 69) {
            if (resultCode == RESULT_OK){
                Uri uri = UCrop.getOutput(data);
                if (ObjectUtils.isNotNull(uri)){
                    EventBus.getDefault().post(new ShareEvent(uri));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
