/*
 * Shows a full-width bottom sheet that captures a caller-supplied view as a bitmap and passes it
 * to WXShare. initViews creates and registers the WXShare helper and asks for storage permission
 * if it is missing; initListeners then sets the result listener, which unregisters the helper and
 * shows a toast. A click on any button first dismisses the sheet. After that, a share button
 * captures shearView and shares it, with isCircle true for btn_share_pyq and false for
 * btn_share_hy. onDestroyView unregisters the helper only when no share was sent, leaving that job
 * to the result listener otherwise.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import pub.devrel.easypermissions.AppSettingsDialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.AppConstants;
import com.mivoro.android.suipaoandroid.wxapi.WXShare;
import com.mivoro.android.suipaoandroid.wxapi.WXShareListener;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ViewUtils;
import com.mivoro.suipao_core.util.BitmapUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.base.BaseDialogFragment;

import java.util.List;

/**
 * 底部分享弹窗
 */
public class BottomShearDialog extends BaseDialogFragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * Created and registered in initViews; initListeners attaches the result callbacks to it, so
     * initViews must run first.
     */
    private WXShare wxShare;

    /**
     * Set once a share goes out: the sheet is gone by then, and wxShare stays registered until
     * WeChat's answer arrives.
     */
    private boolean shareSent;

    /**
     * The view that shareCapture captures. Only the one-argument constructor sets it, so an
     * instance made with the no-argument constructor shares nothing.
     */
    private View shearView;

    @Bind(R.id.btn_share_pyq)
    LinearLayout btnSharePyq;
    @Bind(R.id.btn_share_hy)
    LinearLayout btnShareHy;

    /**
     * Only the reference is kept, so the capture shows the view as it is at share time, not at
     * construction.
     */
    public BottomShearDialog(View view) {
        shearView = view;
    }

    public BottomShearDialog() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_shear;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // The default window background becomes transparent and the window is pinned to the bottom
        // edge of the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ViewUtils.getScreenWidth(getActivity());// 获取屏幕宽度,单位是像素
        // The attributes are read, changed and then applied with setAttributes; that call is what
        // resizes the window to the full screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;// 宽度(宽度设置为屏幕的宽度)
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initViews(View view) {
        // Registration starts here and ends only when a share result arrives or onDestroyView runs
        // without a share having been sent.
        wxShare = new WXShare(getContext());
        wxShare.register();
        // The permission is only requested here; sharing does not wait for the answer. A denial
        // reaches onPermissionsDenied.
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(getContext(), AppConstants.Permissions.storagePermissions)) {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "分享需要访问SD卡权限", AppConstants.RequestCodes.requestStorage, AppConstants.Permissions.storagePermissions);
        }
    }

    @Override
    protected void initListeners(View view) {
        //分享回调
        wxShare.setListener(new WXShareListener() {
            // Every outcome unregisters the helper first, closing the registration that
            // onDestroyView left open after a share. The toast uses the application context
            // because the sheet was dismissed before the share started.
            @Override
            public void onSuccess() {
                wxShare.unregister();
                ToastUtils.showToast(MyApplication.getInstance(), "分享成功");
            }

            @Override
            public void onCancel() {
                wxShare.unregister();
                ToastUtils.showToast(MyApplication.getInstance(), "分享取消");

            }

            @Override
            public void onFailure(String message) {
                wxShare.unregister();
                ToastUtils.showToast(MyApplication.getInstance(), "分享失败");

            }
        });


    }

    @OnClick({R.id.btn_share_pyq, R.id.btn_share_hy, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Dismissing comes before sharing, so the sheet closes while the capture still works on
        // shearView, which the caller owns rather than this sheet's layout.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_share_pyq:
                shareCapture(true);
                break;
            case R.id.btn_share_hy:
                shareCapture(false);
                break;
            // Cancel does nothing beyond the dismiss above.
            case R.id.btn_cancel:
                break;
        }
    }

    /**
     * 分享截图
     *
     * @param isCircle 是否分享到朋友圈
     */
    public void shareCapture(boolean isCircle) {
        // With a null shearView the click only closes the sheet, and shareSent stays false, so
        // onDestroyView unregisters the helper.
        if (ObjectUtils.isNotNull(shearView)) {
            // Tells onDestroyView to leave the helper registered so the result listener can still
            // fire and unregister it.
            shareSent = true;
            // A LinearLayout goes through captureViewGroup; any other view, including other
            // ViewGroups, goes through viewToBitmap.
            if (shearView instanceof LinearLayout) {
                wxShare.shareImage(BitmapUtils.captureViewGroup((ViewGroup) shearView), isCircle);
            } else {
                wxShare.shareImage(BitmapUtils.viewToBitmap(shearView), isCircle);
            }
        }
    }

    /**
     * Only defers to the base dismiss. It is called from onViewClicked, from the settings prompt's
     * cancel button and from onActivityResult.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!shareSent) {
            wxShare.unregister();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // On grant only an empty message is logged; nothing else changes.
        LogUtils.log("");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Builds an AppSettingsDialog with the settings title, message and buttons and request code 102; its
        // cancel button closes this sheet.
        new AppSettingsDialog.Builder(this, getString(R.string.permisssion_msg_settings_dialog))
                .setTitle(getString(R.string.permisssion_title_settings_dialog))
                .setPositiveButton(getString(R.string.permission_button_setting))
                .setNegativeButton(getString(R.string.permission_button_cancle), (dialog, which) -> {
                    dismiss();
                })
                .setRequestCode(102)
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result closes the sheet, whatever its request code, including the return
        // from the settings screen opened with code 102.
        super.onActivityResult(requestCode, resultCode, data);
        dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission results are passed on with this fragment as the receiver of the granted and
        // denied callbacks.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
