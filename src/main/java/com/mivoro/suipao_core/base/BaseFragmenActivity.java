/*
 * Base activity that acts as a container for a Fragmentation-managed fragment stack. In onCreate
 * it runs the subclass initialize hook first, then registers with AppManager and sets the status
 * bar style by brand and API level. After that it creates and attaches the presenter and sets up a
 * container view that holds the root fragment. onDestroy undoes the AppManager registration and
 * the presenter attachment, and onResume/onPause report to Umeng.
 */
package com.mivoro.suipao_core.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.ContentFrameLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.mivoro.suipao_core.R;
import com.mivoro.suipao_core.util.AppManager;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类，作为根Fragment的容器，Fragment栈由Fragmentation框架管理。
 * 按返回键时，栈内多于一个Fragment则出栈，否则结束Activity。
 *
 */

public abstract class BaseFragmenActivity<V, T extends BasePresenter<V>> extends SupportActivity {

    /**
     * 请求码
     */
    public static final int REQUEST_CODE = 100;
    /**
     * 制造商（魅族）
     */
    public static final String BRAND_MEIZU = "Meizu";
    /**
     * 制造商（小米）
     */
    public static final String BRAND_XIAOMI = "Xiaomi";
    /**
     * Activity
     */
    protected BaseFragmenActivity activity;
    /**
     * 进度条
     */
    private Dialog loadingDialog;
    /**
     * 视图
     */
    private View contentView;
    /**
     * 中介者
     */
    public T presenter;

    /**
     * 初始化应用
     * 该方法在onCreate中最先执行
     * 可以进行一些数据等信息的
     * 初始化
     */
    protected abstract void initialize();

    /**
     * 创建Presenter
     * @return presenter
     */
    public abstract T createPresenter();


    /**
     * 创建根Fragment
     * 如果该Activity作为一个容器
     * 必须继承该方法创建BaseFragment
     * 并添加根Fragment
     * @return baseFragment
     */
    public abstract BaseFragment createRootFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. initialize() runs before the presenter or content view exist, so it
        // cannot touch views.
        super.onCreate(savedInstanceState);
        // 初始化应用
        initialize();
        // Activity管理入栈
        AppManager.getInstance().addActivity(this);
        // 沉浸式
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        String brand = Build.BRAND;
        // Brand checks come first, so Meizu and Xiaomi get their vendor dark-icon calls whatever
        // the API level. Other devices below API 23 get a gray status bar instead. From API 23 up
        // they use the light-status-bar flag, which gives dark icons on the white bar.
        if (BRAND_MEIZU.equals(brand)) {
            StatusBarUtils.setMeizuDarkIcon(this.getWindow(), true);
        } else if (BRAND_XIAOMI.equals(brand)) {
            StatusBarUtils.setMiuiDarkMode(this.getWindow(), true);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.trans_gray));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        activity = this;
        // 创建并设置presenter
        presenter = createPresenter();
        if (ObjectUtils.isNotEmpty(presenter)) {
            // Unchecked cast: the subclass must implement V, or the presenter will fail when it
            // uses the view.
            presenter.attachView((V) this);
        }
        // 设置根Fragment
        setupRootFragment(savedInstanceState);

    }

    /**
     * 配置根Fragment
     * 创建并加载根Fragment容器
     */
    private void setupRootFragment(@Nullable Bundle savedInstanceState){
        // The container gets a fixed id, so that loadRootFragment and any fragment transactions
        // can find it after setContentView.
        ContentFrameLayout container = new ContentFrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // 沉浸式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the container is pushed down by 25 dp worth of pixels, rounded up.
            // For example, at density 1.5 that is 37.5, which becomes 38 px.
            float px = (float) Math.ceil(25 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
            params.setMargins(0, (int) px, 0, 0);
            container.setLayoutParams(params);
        }
        // 首次创建（非重建）时加载根Fragment
        if (ObjectUtils.isEmpty(savedInstanceState) && ObjectUtils.isNotEmpty(createRootFragment())) {
            // This is skipped when a saved state exists, because the fragment manager restores the
            // previous fragments itself. createRootFragment is called once for the null check and
            // again for the fragment that is actually loaded.
            loadRootFragment(R.id.delegate_container, createRootFragment());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume, so every resumed period is closed.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Activity出栈管理
        super.onDestroy();
        // Removal comes after super.onDestroy. The presenter is detached last, so it stays
        // attached through the whole destroy sequence.
        AppManager.getInstance().removeActivity(this);
        // 解绑Presenter
        if (ObjectUtils.isNotEmpty(presenter)) {
            presenter.detachView();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With two or more fragments on the back stack, the top one is popped. With one or none,
        // the activity finishes and plays any shared-element exit transition.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Logged before restoring. Fragments are already restored by the fragment manager at this
        // point.
        LogUtils.log("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

}
