/*
 * Shows sport stats and shares a picture of them through WXShare. loadData asks a
 * SportSharePresenter for the data. The SportShareView methods switch the BasicEmptyView between
 * loading, content and error, and fill the five stat fields. Each share button first checks the
 * storage permissions, then draws llShareView to a bitmap and passes it to WXShare, with false for
 * one button and true for the other. WXShare is registered in initView and unregistered in
 * onDestroyView, and its listener reports each outcome as a toast.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.AppConstants;
import com.mivoro.android.suipaoandroid.view.SportShareView;
import com.mivoro.android.suipaoandroid.presenter.SportSharePresenter;
import com.mivoro.android.suipaoandroid.wxapi.WXShare;
import com.mivoro.android.suipaoandroid.wxapi.WXShareListener;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.BitmapUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;

public class ShareSportFragment extends BaseFragment implements SportShareView {
    @Bind(R.id.tv_step)
    TextView tvStep;
    @Bind(R.id.tv_calorie)
    TextView tvCalorie;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_mean_speed)
    TextView tvMeanSpeed;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.ll_share_view)
    LinearLayout llShareView;

    private WXShare wxShare;

    public static ShareSportFragment newInstance() {

        Bundle args = new Bundle();

        ShareSportFragment fragment = new ShareSportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_share_sport;
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * The return type is narrowed to SportSharePresenter, which matches the cast loadData applies
     * to presenter.
     */
    public SportSharePresenter createPresenter() {
        return new SportSharePresenter(this);
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                })
                .setTitle("分享")
                .build();
        // The share helper exists only from initView on, so onDestroyView and the share methods
        // depend on initView having run.
        wxShare = new WXShare(getContext());
        wxShare.setListener(new WXShareListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(getContext(), "分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(getContext(), "分享取消");
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(getContext(), "分享失败");
            }
        });
        wxShare.register();
    }

    /**
     * The stored presenter is cast back to SportSharePresenter to start the load.
     */
    @Override
    public void loadData() {
        ((SportSharePresenter) presenter).loadSportData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // wxShare is unregistered after super.onDestroyView, so listener toasts can't arrive once
        // the view is gone.
        wxShare.unregister();
    }

    @OnClick({R.id.btn_share_1, R.id.btn_share_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_1: {
                // When permissions are missing, the request code pairs the request with the
                // @AfterPermissionGranted annotation of the matching share method. This button
                // uses requestStorage and the other uses 106.
                if (!EasyPermissions.hasPermissions(getContext(), AppConstants.Permissions.storagePermissions)) {
                    EasyPermissions.requestPermissions(this, "分享权限需要读取SD卡权限", AppConstants.RequestCodes.requestStorage, AppConstants.Permissions.storagePermissions);
                } else {
                    shareToSession();
                }
                break;
            }
            case R.id.btn_share_2: {
                if (!EasyPermissions.hasPermissions(getContext(), AppConstants.Permissions.storagePermissions)) {
                    EasyPermissions.requestPermissions(this, "分享权限需要读取SD卡权限", 106, AppConstants.Permissions.storagePermissions);
                } else {
                    shareToTimeline();
                }
                break;
            }
        }
    }

    @AfterPermissionGranted(AppConstants.RequestCodes.requestStorage)
    public void shareToSession() {
        // The container is drawn at tap time, so the picture holds whatever stats are on screen
        // then. The boolean is the only difference from shareToTimeline: false here, true there.
        wxShare.shareImage(BitmapUtils.viewToBitmap((View) llShareView), false);
    }

    @AfterPermissionGranted(106)
    public void shareToTimeline() {
        wxShare.shareImage(BitmapUtils.viewToBitmap((View) llShareView), true);
    }


    /**
     * These three calls switch the BasicEmptyView among content, loading and error.
     */
    @Override
    public void showContentView() {
        basicEmptyView.showContent();
    }

    @Override
    public void showLoadingView() {
        basicEmptyView.showLoading();
    }

    @Override
    public void showRetryView() {
        basicEmptyView.showError();
    }

    /**
     * Values arrive as ready strings and are set without change.
     */
    @Override
    public void setStep(String value) {
        tvStep.setText(value);
    }

    @Override
    public void setCalorie(String value) {
        tvCalorie.setText(value);
    }

    @Override
    public void setTime(String value) {
        tvTime.setText(value);
    }

    @Override
    public void setMeanSpeed(String value) {
        tvMeanSpeed.setText(value);
    }

    @Override
    public void setDistance(String value) {
        tvDistance.setText(value);
    }

    /**
     * System back goes through the same back() as the title-bar arrow, and returning true consumes
     * the event.
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }
}
