package com.mivoro.android.suipaoandroid.widget.dialog;

import a.a.a.b;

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
import com.mivoro.android.suipaoandroid.RequestCodes;
import com.mivoro.android.suipaoandroid.wxapi.WXShare;
import com.mivoro.android.suipaoandroid.wxapi.WXShareListener;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.LogUtil;
import com.mivoro.suipao_core.util.ScreenUtil;
import com.mivoro.suipao_core.util.ToastUtil;
import com.mivoro.suipao_core.base.BaseDialogFragment;

import java.util.List;

/**
 * 底部分享弹窗
 */
public class BottomShearDialog extends BaseDialogFragment implements a.a.a.c.a_2 {

    /**
     * Created and registered in initView; initListener attaches the result callbacks to it, so
     * initView must run first.
     */
    private WXShare wxShare;

    /**
     * The view captured as the shared image; it may be null, and then shareCapture does nothing.
     */
    private View shearView;

    @Bind(R.id.btn_share_pyq)
    LinearLayout btnSharePyq;
    @Bind(R.id.btn_share_hy)
    LinearLayout btnShareHy;

    /**
     * The sheet keeps this view and captures it only when a share button is pressed, so it shows
     * what the view holds at that moment.
     */
    public BottomShearDialog(View view) {
        shearView = view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_shear;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        // A transparent window background and bottom gravity, with the width set to the screen
        // width in pixels, make the sheet span the full bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtil.getScreenWidth(getActivity());// 获取屏幕宽度,单位是像素
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;// 宽度(宽度设置为屏幕的宽度)
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        // Touching outside closes the sheet, as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initView(View view) {
        wxShare = new WXShare(getContext());
        wxShare.register();
        // Only when this check returns false is the second call made, with the prompt text and
        // request code 105.
        if (!a.a.a.c.a(getContext(), RequestCodes.Permissions.STORAGE)) {
            a.a.a.c.a(this, "分享需要访问SD卡权限", 105, RequestCodes.Permissions.STORAGE);
        }
    }

    @Override
    protected void initListener(View view) {
        //分享回调
        wxShare.setListener(new WXShareListener() {
            @Override
            public void onSuccess() {
                ToastUtil.show(MyApplication.getInstance(), "分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtil.show(MyApplication.getInstance(), "分享取消");

            }

            @Override
            public void onFail(String message) {
                ToastUtil.show(MyApplication.getInstance(), "分享失败");

            }
        });


    }

    @OnClick({R.id.btn_share_pyq, R.id.btn_share_hy, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // The sheet closes first on every button; cancel does nothing more.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_share_pyq:
                shareCapture(true);
                break;
            case R.id.btn_share_hy:
                shareCapture(false);
                break;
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
        if (ObjectUtils.isNotNull(shearView)) {
            // A LinearLayout goes through captureViewGroup; any other view, including other
            // ViewGroups, goes through captureView.
            if (shearView instanceof LinearLayout) {
                wxShare.shareImage(ScreenUtil.captureViewGroup((ViewGroup) shearView), isCircle);
            } else {
                wxShare.shareImage(ScreenUtil.captureView(shearView), isCircle);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void a(int requestCode, List<String> perms) {
        LogUtil.log("");
    }

    @Override
    public void b(int requestCode, List<String> perms) {
        // Builds a b.a_2 with the settings title, message and buttons and request code 102; its
        // cancel button closes this sheet.
        new b.a_2(this, getString(R.string.permisssion_msg_settings_dialog))
                .a(getString(R.string.permisssion_title_settings_dialog))
                .b(getString(R.string.permission_button_setting))
                .a(getString(R.string.permission_button_cancle), (dialog, which) -> {
                    dismiss();
                })
                .a(102)
                .a()
                .a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result closes the sheet, whatever its request or result code.
        dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission results are passed on with this fragment as the receiver of the a and b
        // callbacks.
        a.a.a.c.a(requestCode, permissions, grantResults, this);
    }


}
