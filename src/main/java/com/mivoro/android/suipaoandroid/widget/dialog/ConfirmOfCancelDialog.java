/*
 * Shows a dialog with a title and confirm and cancel buttons, configured through
 * ConfirmOfCancelBuilder. Callers set listeners, the title and an optional title text size on the
 * builder and call build; initViews applies the title and size, and the binder routes both buttons
 * to onViewClicked. Each button closes the dialog first and then runs its listener if one was set.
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

/**
 * 确认和取消对话框
 */

public class ConfirmOfCancelDialog extends BaseDialogFragment {
    @Bind(R.id.view)
    TextView tvHintCotent;
    @Bind(R.id.view2)
    TextView view2;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    private ConfirmOfCancelBuilder builder;

    /**
     * With this constructor the builder holds only default values: the layout title and no
     * listeners. Create usable dialogs through ConfirmOfCancelBuilder.build().
     */
    public ConfirmOfCancelDialog() {
        this.builder = new ConfirmOfCancelBuilder();
    }

    /**
     * Stores the builder by reference, so builder changes made before initViews or a click still
     * show up in the dialog.
     */
    @SuppressLint("ValidFragment")
    public ConfirmOfCancelDialog(ConfirmOfCancelBuilder builder) {
        this.builder = builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_of_cancel;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
    }

    @Override
    protected void initViews(View view) {
        // A null or empty title keeps the layout's default text.
        if (!ObjectUtils.isEmpty(builder.getTitle())) {
            tvTitleName.setText(builder.getTitle());
        }
        // A size of zero, the builder default, leaves the layout size unchanged. textUnit defaults
        // to 0, which TextView treats as TypedValue.COMPLEX_UNIT_PX, so setTextSize(18f) alone
        // gives an 18-pixel title, while setTextSizeAndUnit(TypedValue.COMPLEX_UNIT_SP, 18f) gives
        // 18sp.
        if(ObjectUtils.isNotEmpty(builder.getTextSize()) && builder.getTextSize() != 0){
            tvTitleName.setTextSize(builder.getTextUnit(),builder.getTextSize());
        }
    }

    @Override
    protected void initListeners(View view) {

    }

    @OnClick({R.id.bt_confirm, R.id.bt_cancle})
    public void onViewClicked(View view) {
        // Each branch dismisses before calling its listener; a missing listener means the button
        // only closes the dialog.
        switch (view.getId()) {
            case R.id.bt_confirm://确认
                dismiss();
                if (ObjectUtils.isNotNull(builder.getConfirmListener())) {
                    builder.getConfirmListener().onClick(view);
                }
                break;
            case R.id.bt_cancle:
                dismiss();
                if (ObjectUtils.isNotNull(builder.getCancelListener())) {
                    builder.getCancelListener().onClick(view);
                }
                break;
        }
    }

    public static class ConfirmOfCancelBuilder {
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;
        private String title;
        private float textSize;
        private int textUnit;
        public ConfirmOfCancelBuilder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public ConfirmOfCancelBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public ConfirmOfCancelBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmOfCancelDialog build() {
            return new ConfirmOfCancelDialog(this);
        }

        public String getTitle() {
            return title;
        }

        /**
         * Changes only the size; the unit keeps its current value, which is 0 (pixels) unless
         * setTextSizeAndUnit was called.
         */
        public ConfirmOfCancelBuilder setTextSize( float textSize) {
            this.textSize = textSize;
            return this;
            }

        public ConfirmOfCancelBuilder setTextSizeAndUnit(int textUnit,float textSize) {
            this.textUnit = textUnit;
            this.textSize = textSize;
            return this;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getTextUnit() {
            return textUnit;
        }

        public View.OnClickListener getCancelListener() {
            return cancelListener;
        }

        public View.OnClickListener getConfirmListener() {
            return confirmListener;
        }
    }
}
