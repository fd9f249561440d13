/*
 * Shows the dialog_status_vip layout with a confirm and a cancel button. Each one dismisses the
 * dialog and then runs the matching listener from an optional Builder. build hands the builder to
 * the constructor, and both buttons reach onViewClicked through their click bindings. setupDialog,
 * initViews and initListeners are empty here, so the layout's own texts are shown unchanged.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;

public class VipStatusDialog extends BaseDialogFragment {

    /**
     * The builder lives only in this field; it is absent when the system recreates the fragment.
     */
    public VipStatusDialog() {
    }

    /**
     * A null builder is accepted, since onViewClicked checks builder before reading either
     * listener.
     */
    @SuppressLint("ValidFragment")
    public VipStatusDialog(VipStatusDialog.Builder builder) {
        this.builder = builder;
    }

    private VipStatusDialog.Builder builder;


    @Override
    protected int getLayoutId() {

        return R.layout.dialog_status_vip;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }


    @Bind(R.id.view)
    TextView tvHintCotent;
    @Bind(R.id.view2)
    TextView view2;

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initListeners(View view) {

    }

    @OnClick({R.id.bt_confirm, R.id.bt_cancle})
    public void onViewClicked(View view) {
        // The view id picks the branch, and ids other than the two buttons do nothing. For
        // bt_cancle with a builder whose cancel listener is set, the dialog is dismissed and that
        // listener then receives the clicked button.
        switch (view.getId()) {
            case R.id.bt_cancle:
                dismiss();
                if (builder != null && ObjectUtils.isNotEmpty(builder.getCancelListener())) {
                    builder.getCancelListener().onClick(view);
                }
                break;
            case R.id.bt_confirm:
                dismiss();
                if (builder != null && ObjectUtils.isNotEmpty(builder.getConfirmListener())) {
                    builder.getConfirmListener().onClick(view);
                }
                break;
        }
    }

    /**
     * Holds two optional listeners, and each setter returns the builder for chaining. A listener
     * runs only when the builder is present and ObjectUtils.isNotEmpty accepts the listener.
     */
    public static class Builder {

        private View.OnClickListener confirmListener;
        private View.OnClickListener cancelListener;

        public Builder() {
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public View.OnClickListener getConfirmListener() {
            return confirmListener;
        }

        public View.OnClickListener getCancelListener() {
            return cancelListener;
        }

        public VipStatusDialog build() {
            return new VipStatusDialog(this);
        }

    }
}
