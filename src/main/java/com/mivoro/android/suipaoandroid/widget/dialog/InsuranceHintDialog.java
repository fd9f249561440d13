/*
 * Shows a centered insurance prompt that is marked not cancelable, so its two buttons are the
 * intended way out. Each button dismisses the dialog and then calls its optional listener, set
 * through setAttestationListener or setCancelListener. When a listener is not set, that button
 * only closes the dialog.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseDialogFragment;

/**
 * 保险提示页面
 */

public class InsuranceHintDialog extends BaseDialogFragment {

    private View.OnClickListener attestationListener;//去认证

    private View.OnClickListener cancelListener;//取消

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_insurance_hint;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A color value of 0 is fully transparent, which removes the default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The attributes are written back unchanged, so the window keeps its default size.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimTop);
        dialog.setCancelable(false);
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void initListeners(View view) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_attestation})
    public void onViewClicked(View view) {
        // Both cases dismiss before calling the listener, so the listener runs after the dialog
        // has been asked to close.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (ObjectUtils.isNotNull(cancelListener)) {
                    cancelListener.onClick(view);
                }
                break;
            case R.id.btn_attestation:
                dismiss();
                if (ObjectUtils.isNotNull(attestationListener)) {
                    attestationListener.onClick(view);
                }
                break;
        }
    }

    /**
     * 去认证按钮事件
     */
    public void setAttestationListener(View.OnClickListener attestationListener) {
        this.attestationListener = attestationListener;
    }

    /**
     * 取消按钮事件
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
