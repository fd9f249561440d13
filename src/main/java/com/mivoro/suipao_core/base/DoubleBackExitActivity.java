/*
 * Fragment base whose back handler consumes every back press. When two presses come less than 1000
 * ms apart, it exits the app through AppManager. Otherwise it records the press time and shows the
 * exit hint toast.
 */
package com.mivoro.suipao_core.base;


import com.mivoro.suipao_core.R;
import com.mivoro.suipao_core.util.AppManager;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 按返回键两次退出应用的基类，
 * 两次按键间隔小于1秒时退出
 *
 */

public abstract class DoubleBackExitActivity<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    /**
     * 开始返回时间戳
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onBackPressedSupport() {
        // A value of 0 means no earlier press. For example, presses at t and t+800 ms exit the
        // app, but a second press at t+1500 ms only resets the timer and shows the toast again.
        // Returning true keeps the press from reaching the activity.
        if (0 == lastBackPressTime) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showToastResource(activity, R.string.toast_exit_app);
        } else if (System.currentTimeMillis() - lastBackPressTime < 1000){
            // 退出应用
            AppManager.getInstance().exitApp(activity);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showToastResource(activity, R.string.toast_exit_app);
        }
        return true;
    }
}
