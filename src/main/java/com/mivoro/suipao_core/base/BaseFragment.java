/*
 * Base for fragments hosted in a BaseFragmenActivity through the Fragmentation library, tying an
 * optional MVP presenter to the fragment's view lifecycle. onCreateView builds the root view from
 * getLayout, binds ButterKnife, and creates and attaches a fresh presenter. onViewCreated then
 * runs the subclass hooks in a fixed order and passes the lazily created cache map to handle.
 * lazyLoad and loadData wait until the enter animation ends, and onDestroyView unbinds views and
 * detaches the presenter. The class also reports page start and end to Umeng, routes permission
 * results through EasyPermissions, shows a modal progress dialog on the UI thread and sends clicks
 * on the retry views to onRetry.
 */
package com.mivoro.suipao_core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mivoro.suipao_core.R;
import com.mivoro.suipao_core.handler.ResultHandler;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * @describe: Fragment基类
 */
@SuppressWarnings("ALL")
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends SupportFragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
                                                                                                     ResultHandler {

    /**
     * Request code given to the app settings dialog in onPermissionsDenied; onActivityResult
     * matches it to show the retry toast when the user returns from settings.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * 数据缓存
     */
    protected Map<Integer, Object> cache;

    /**
     * 是否处于恢复状态
     */
    protected boolean resumed;

    /**
     * fragment的根布局view
     */
    private View rootView;

    /**
     * presenter层基类
     */
    public T presenter;

    /**
     * 主页面activity父类
     */
    protected BaseFragmenActivity activity;

    /**
     * 网络请求数据加载加载中的样式dialog(灰色转圈圈那种)
     */
    private Dialog progressDialog;

    /**
     * 绑定activity时给activity赋值
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseFragmenActivity, or attaching throws ClassCastException; the
        // navigation, keyboard and dialog helpers below all go through this field.
        activity = (BaseFragmenActivity) context;
    }

    /**
     * fragment的root布局view
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.log(" Framgent onCreateView");
        rootView = null;
        // getLayout is called once per instanceof check and again for the cast, so an int layout
        // is read twice and a View three times.
        if (getLayout() instanceof Integer) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; the container only supplies layout params.
            rootView = inflater.inflate((Integer) getLayout(), container, false);
        } else if (getLayout() instanceof View) {
            rootView = (View) getLayout();
        } else {
            // Any other return value, null included, fails here, before ButterKnife or the
            // presenter are touched.
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // 绑定butterknife
        ButterKnife.bind(this, rootView);
        // A new presenter is created every time the view is created, replacing any earlier one, and
        // gets this fragment as its view. The cast to V is unchecked and cannot fail here.
        presenter = createPresenter();
        // createPresenter may return null; then no view is attached, and onDestroyView skips
        // detaching for the same reason.
        if (ObjectUtils.isNotNull(presenter)) {
            presenter.attachView((V) this);
        }
        return rootView;
    }

    /**
     * fragment的生命周期的前期初始化
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Retry views are bound here rather than in onCreateView because findViewInFragment goes
        // through getView, which returns the root only once onCreateView has returned.
        super.onViewCreated(view, savedInstanceState);
        LogUtils.log("Framgent onViewCreated");
        // 网络请求异常的view
        bindRetryViews();
        // getArguments is null when the fragment was created without arguments, so initArguments
        // receives null then.
        initArguments(getArguments());
        initView();
        // 初始化数据前的预备工作
        initData();
        initListener();
        // isEnabled defaults to true, so handle runs on every view creation with the same map,
        // which outlives the view because it is held in a fragment field.
        if (isEnabled()) {
            handle(showLoading());
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Fragmentation calls this after the enter animation; the isAdded check skips loading if
        // the fragment was removed meanwhile, and lazyLoad always runs before loadData.
        if (isAdded()) {
            lazyLoad();
            loadData();
        }
    }

    /**
     * 当view销毁的时候，要解绑presenter和view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter is detached; detachView also cancels the HTTP
        // requests tagged with that presenter.
        ButterKnife.unbind(this);
        if (ObjectUtils.isNotNull(presenter)) {
            presenter.detachView();
        }
    }

    /**
     * resumed状态置为true
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are keyed by the concrete class name, so each subclass is tracked as
        // its own page; resumed follows the same pair of callbacks.
        MobclickAgent.onPageStart(getClass().getName());
        resumed = true;
    }

    /**
     * resumed状态置为false
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        resumed = false;
    }

    /**
     * 初始化数据前的准备
     */
    public void initData() {}

    /**
     * 加载数据
     */
    public void loadData() {}

    /**
     * Fragment的懒加载
     */
    public void lazyLoad() {}

    /**
     * 获取初始化数据
     */
    public void initArguments(Bundle arg) {}

    /**
     * 初始化控件 (runs after initArguments, before initData)
     */
    public void initView() {}

    /**
     * 初始化控件监听 (runs after initData)
     */
    public void initListener() {}

    /**
     * 此方法用于初始化Fragment所需的界面布局
     */
    public abstract Object getLayout();

    /**
     * 创建Presenter层的对象
     */
    public abstract T createPresenter();

    /**
     * 返回事件--先隐藏软键盘，然后返回到上一页面
     */
    public void back() {
        hideSoftInput();
        // Every path ends in pop() except when there is no previous fragment and activity is null;
        // in that case nothing happens.
        if (ObjectUtils.isNull(getPreFragment())) {
            if (!ObjectUtils.isNull(activity)) {
                pop();
            }
        } else {
            pop();
        }
    }

    /**
     * 隐藏软键盘、
     */
    public void hideSoftInput() {
        // Each step is null-checked because no view may hold focus, or the focused view may have
        // no window; the focus is read again to get the token.
        if (ObjectUtils.isNotNull(activity)) {
            View focus = activity.getCurrentFocus();
            if (ObjectUtils.isNotNull(focus)) {
                if (ObjectUtils.isNotNull(focus.getWindowToken())) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                                2);
                }
            }
        }
    }

    /**
     * 关闭掉activity,也是做了清理键盘的事情
     */
    public void finishActivity() {
        hideSoftInput();
        // Requires an attached fragment, since activity is dereferenced without a null check.
        activity.finish();
    }

    /**
     * rootView内查找控件
     */
    public <W extends View> W findViewInRoot(int id) {
        // rootView is null before onCreateView, so an earlier call throws NullPointerException; an
        // id that is not in the layout yields null.
        return rootView.findViewById(id);
    }

    /**
     * 启动一个新的fragment
     */
    public void startFragment(@NonNull SupportFragment fragment) {
        // When the fragment is not attached or the activity is finishing, the request is dropped
        // silently.
        if (ObjectUtils.isNotNull(activity) && !activity.isFinishing()) {
            activity.start(fragment);
        }
    }

    /**
     * 启动一个新的fragment并关闭当前fragment
     */
    public void startFragmentWithPop(@NonNull SupportFragment fragment) {
        if (ObjectUtils.isNotNull(activity) && !activity.isFinishing()) {
            // Same guard as startFragment; startWithPop also removes this fragment.
            activity.startWithPop(fragment);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode,
                  List<String> allPermission) {

    }

    @Override
    public void onPermissionsDenied(int requestCode,
                  List<String> deniedPermissioned) {
        //判断是否有权限被拒绝，如果有，提示用户跳到设置页面更改权限
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissioned)) {
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this, getString(R.string.permisssion_msg_settings_dialog))
                    .setTitle(getString(R.string.permisssion_title_settings_dialog)).setPositiveButton(getString(R.string.permission_button_setting))
                    .setNegativeButton(getString(R.string.permission_button_cancle), null).setRequestCode(PERMISSION_REQUEST_CODE).build().show();
        }
    }

    /**
     * 将权限请求结果交给权限库处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 可以根据多个请求代码来作相应的操作
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是权限设置页面
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Shown for any result code; permissions are not re-checked here, and the toast asks
            // the user to retry.
            ToastUtils.showToastResource(activity,
                                         R.string.toast_permission_retry);
        }
    }

    /**
     * 以循环的方式显示加载中dialog(灰色液晶转圈)
     */
    public void showProgressDialog() {
        // 每次打开的时候都把正在显示的dialog关掉
        dismissProgressDialog();
        // dismissProgressDialog handed its runnable over first, and runOnUiThread either runs at
        // once on the main thread or queues in order, so the old dialog closes before the new one
        // is built.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Creation is skipped once the activity is finishing, so no dialog goes onto a
                // window that is about to close.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                progressDialog = new Dialog(activity,
                                            R.style.progress_dialog);
                progressDialog.setContentView(R.layout.dialog_progress);
                // Not cancelable, so back presses and outside taps leave it open; only
                // dismissProgressDialog closes it.
                progressDialog.setCancelable(false);
                Window window = progressDialog.getWindow();
                // The attributes are read and written back unchanged; only the gravity set on the
                // window differs.
                WindowManager.LayoutParams param = window.getAttributes();
                window.setGravity(Gravity.CENTER);
                window.setAttributes(param);
                progressDialog.getWindow().setBackgroundDrawableResource(R.color.trans_gray);
                progressDialog.show();
            }
        });
    }

    /**
     * 关闭加载中的dialog
     */
    public void dismissProgressDialog() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Dismissed while the activity is finishing too, so its window does not leak.
                // After the activity is destroyed its windows are gone and the reference is kept.
                if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
                    progressDialog.dismiss();
                    // Clearing the field turns a repeat call into a no-op.
                    progressDialog = null;
                }
            }
        });
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both retry containers lead to the same onRetry; clicks from any other id are
            // ignored.
            int vID = v.getId();
            if (vID == R.id.rel_request_error) {
                onRetry();
            } else if (vID == R.id.rel_request_no_network) {
                onRetry();
            }
        }
    };

    /**
     * 填充retry布局的view
     */
    public void bindRetryViews() {
        // 加载网络超时重试的view
        LinearLayout errorView = findViewInFragment(R.id.rel_request_error);
        // Either lookup returns null when the subclass layout lacks that id, so the retry views
        // are optional.
        LinearLayout noNetworkView = findViewInFragment(R.id.rel_request_no_network);

        if (ObjectUtils.isNotNull(errorView)) {
            errorView.setOnClickListener(retryClickListener);
        }
        if (ObjectUtils.isNotNull(noNetworkView)) {
            noNetworkView.setOnClickListener(retryClickListener);
        }
    }

    /**
     * 重新加载，子fragment复写这个方法
     */
    public void onRetry() {
    }

    /**
     * 获取fragment的根布局
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * fragment的view内查找控件
     */
    public <T extends View> T findViewInFragment(int viewId) {
        // getView is null before onCreateView returns and after onDestroyView, which throws
        // NullPointerException here; the cast is unchecked, so a wrong type fails at the caller.
        return (T) getView().findViewById(viewId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 由onViewCreated调用,不用手动调用,子类复写以处理缓存数据
     */
    @Override
    public void handle(Map<Integer, Object> dataStore) {
    }

    private Map<Integer, Object> showLoading() {
        // Double-checked lazy creation locks on BaseFragment.class, which all instances share, yet
        // each fragment gets its own map; later calls return that same map.
        if (null == cache) {
            synchronized (BaseFragment.class) {
                if (null == cache) {
                    cache = new ConcurrentHashMap<>();
                }
            }
        }
        return cache;
    }

    /**
     * 是否使用handle()
     */
    @Override
    public boolean isEnabled() {
        // Subclasses return false to skip the handle call in onViewCreated.
        return true;
    }


}
