/*
 * Loads plan and special training details for a DetailView, and adjusts the host activity's status
 * bar so content can sit beneath it. The two loaders are independent GET requests tagged with this
 * presenter. Each parses its body and passes the data to the view only when both the bean and its
 * data are non-null, while success and error texts are shown as messages. applyStatusBarStyle
 * picks a branch by API level, and the KitKat branch uses the private helpers to remove a tagged
 * status bar view and undo a tagged top margin.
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

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PlanDetailBean;
import com.mivoro.android.suipaoandroid.baen.SpecialDetailBean;
import com.mivoro.android.suipaoandroid.view.DetailView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

public class PlanDetailPresenter extends BasePresenter<DetailView>{
    private DetailView view;

    public PlanDetailPresenter(DetailView view) {
        this.view = view;
    }

    /**
     * 读取计划训练详情
     */
    public void loadPlanDetail(String articleId, String planId){
        // UrlBuilder builds the URL from both ids; the request is sent with get() rather than
        // getAuth().
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticlePlanViewUrl(articleId, planId))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        PlanDetailBean bean = PlanDetailBean.objectFromData(data);
                        // A body that fails to parse or has null data shows nothing and leaves the
                        // view as it was.
                        if (ObjectUtils.isNotNull(bean)&&
                                ObjectUtils.isNotNull(bean.getData())){
                            view.showPlanDetail(bean.getData());
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).build().get();
    }

    /**
     * 读取专项详情
     */
    public void loadSpecialDetail(String specialId) {
        // Mirrors loadPlanDetail with a single special id and SpecialDetailBean.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticleSpecialViewUrl(specialId))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        SpecialDetailBean bean = SpecialDetailBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean)&&
                                ObjectUtils.isNotNull(bean.getData())){
                            view.showSpecialDetail(bean.getData());
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).build().get();
    }

    /**
     * Exact tag strings used to find a decor child and a content child; views tagged with other
     * values are ignored.
     */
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
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (alwaysTranslucent) {
            // Clearing the translucent flag, setting a transparent colour and adding
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE let the layout extend under a fully clear
            // status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // Otherwise the system translucent status bar is used and the visibility flags are
            // reset to 0, which also drops fullscreen layout flags set by an earlier call with
            // true.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(0);
        }
        ViewGroup contentView = (ViewGroup)window.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);
        // The content frame may have no child yet. The child stops fitting system windows so it is
        // not padded below the bar, and requestApplyInsets makes the change take effect.
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }
    void applyKitKatStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);

        // Removes any tagged status bar view and subtracts the status bar height from a margin
        // tagged as added, so calling this repeatedly does not stack margins.
        removeStatusBarView(activity);
        resetTopMargin(mChildView, getStatusBarHeight(activity));

        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
        }

    }



    private static void removeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_TAG);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }
    }



    /**
     * Acts only when the view carries MARGIN_ADDED_TAG, then clears the tag so a second call does
     * nothing; for example, topMargin 96 with a 72 px status bar becomes 24. The layout params
     * must be FrameLayout.LayoutParams or the cast throws.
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
     * Reads the platform dimen status_bar_height; getIdentifier returns 0 when the resource is
     * missing, which yields height 0. getDimensionPixelOffset truncates the value to an int.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelOffset(resourceId);
        }
        return 0;
    }
}
