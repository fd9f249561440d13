/*
 * Loads the current user's profile, unread message count, fat rate list and weekly data for a
 * FatListView, and offers status bar styling for the host activity. Each loader is an independent
 * request tagged with this presenter and sent through getAuth(). Results go to UserManager's
 * cached user info, to PrefsUtils under message_num, or straight to view methods. loadUserInfo
 * writes the cache first, and the view reads it back in the complete callback; the message count
 * path needs the view to be a BaseFragment for its context. The status bar code picks a branch by
 * API level.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.event.bus.EventRegistry;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.MessageActBean;
import com.mivoro.android.suipaoandroid.baen.MyFatListBean;
import com.mivoro.android.suipaoandroid.baen.UserExerBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.view.FatListView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class UserPresenter extends BasePresenter<FatListView> {
    private FatListView view;

    /**
     * A null view is rejected with NullPointerException; the field is assigned before the check,
     * but the object is never returned.
     */
    public UserPresenter(FatListView view) {
        this.view = view;
        if (view == null) {
            throw new NullPointerException("View is NULL!!!!!!!!!!!");
        }
    }


    /**
     * 用户信息
     */
    public void loadUserInfo() {
        view.showProgress();
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Missing or unparsable data sets the cached user to null, so a data
                        // callback without user data does not leave the previous profile in
                        // UserManager.
                        UserInfoBean bean = UserInfoBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData())) {
                            UserManager.getInstance().setUserInfo(bean.getData());
                        } else {
                            UserManager.getInstance().setUserInfo(null);
                        }
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // The view reads the cached user after each completed request, so after a failure
                // it shows whatever UserManager already held.
                view.hideProgress();
                view.showCachedUser();
            }
        }).build().getAuth();
    }

    /**
     * 注册当前对象
     */
    public void registerEventBus() {
        // Hides any progress indicator, then registers this presenter with the default
        // EventRegistry.
        view.hideProgress();
        EventRegistry.getDefault().register(this);
    }


    /**
     * 读取消息列表
     */
    public void loadMessageCount() {
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/appUserMessage/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        MessageActBean bean = MessageActBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean)) {
                            List<MessageActBean.DataBean> list = bean.getData();
                            if (ObjectUtils.isNotNull(list) && list.size() > 0) {
                                // Counts entries whose type is 2 and status is 1; a list with
                                // (type, status) pairs (2,1), (1,1), (2,1) gives 2. The count is
                                // shown and stored under message_num. A null bean or empty list
                                // updates neither, so the last stored count stays.
                                int number = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getType() == 2 && list.get(i).getStatus() == 1) {
                                        number++;
                                    }
                                }
                                view.showUnreadCount(number);
                                // The view must be a BaseFragment for this cast to supply the
                                // context.
                                PrefsUtils.putValue(((BaseFragment) view).getContext(), "message_num", number);
                            }

                        }
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {

            }
        }).build().getAuth();
    }


    /**
     * 读取用户脂肪率列表
     */
    public void loadFatList() {
        // "5" is passed to UrlBuilder as it stands. Only a non-empty list reaches showFatList, and
        // the success and error texts are discarded.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getFatListSlashUrl("5"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        MyFatListBean bean = MyFatListBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData()) &&
                                bean.getData().size() > 0) {
                            view.showFatList(bean.getData());
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {

            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {

            }
        }).build().getAuth();
    }

    /**
     * 读取用户信息和周数据
     */
    public void loadInfoAndWeek() {
        // Only a bean with non-null data reaches showUserExer; success and error texts are
        // discarded.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/infoAndWeek"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserExerBean bean = UserExerBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData())) {
                            view.showUserExer(bean.getData());
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {

            }
        }).build().getAuth();
    }

    /**
     * Converts each fat_rate to float in list order; for example, rates 21.5 and 20.8 give [21.5f,
     * 20.8f]. An empty list gives an empty result, and a null list throws NullPointerException.
     */
    public List<Float> toFatRates(List<MyFatListBean.DataBean> list) {
        List<Float> result = new ArrayList<>();
        for (MyFatListBean.DataBean bean : list) {
            result.add((float) bean.getFat_rate());
        }
        return result;
    }

    private static final String STATUS_BAR_TAG = "statusBarView";
    private static final String MARGIN_ADDED_TAG = "marginAdded";

    /** 去除状态栏背景*/
    public void applyStatusBarStyle(Activity activity, boolean alwaysTranslucent) {
        if (Build.VERSION.SDK_INT >= 21) {
            applyLollipopStatusBar(activity, alwaysTranslucent);
        } else if (Build.VERSION.SDK_INT >= 19) {
            applyKitKatStatusBar(activity);
        }
    }

    @RequiresApi(api = 21)
    void applyLollipopStatusBar(Activity activity, boolean alwaysTranslucent) {
        Window window = activity.getWindow();
        // Needed so the window itself paints the status bar and setStatusBarColor has an effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (alwaysTranslucent) {
            // The transparent colour plus LAYOUT_FULLSCREEN and LAYOUT_STABLE lets content draw
            // under a clear status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // Falls back to the system translucent bar, and resets visibility to 0 to drop
            // fullscreen layout flags from an earlier call.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(0);
        }
        ViewGroup contentView = window.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);
        // Guards against an empty content frame; the child stops fitting system windows and insets
        // are dispatched again.
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }
    /**
     * Adds the translucent flag and stops the first content child fitting system windows; unlike
     * the Lollipop branch, it does not request new insets.
     */
    void applyKitKatStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);

        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
        }

    }


    /**
     * Removes the decor child tagged STATUS_BAR_TAG when one exists; otherwise nothing changes.
     */
    private static void removeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_TAG);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }
    }

    private static void restoreStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_TAG);
        if (statusBarView != null) {
            decorView.addView(statusBarView);
        }
    }


    /**
     * Subtracts topMargin only from a view tagged MARGIN_ADDED_TAG, then clears the tag so a
     * repeat call changes nothing; the layout params must be FrameLayout.LayoutParams.
     */
    private static void resetTopMargin(View v, int topMargin) {
        if (v != null && MARGIN_ADDED_TAG.equals(v.getTag())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            layoutParams.topMargin -= topMargin;
            v.setLayoutParams(layoutParams);
            v.setTag(null);
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels; the result is 0 when the
     * platform has no status_bar_height resource.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

}
