/*
 * Shows a one-button confirmation whose title text and confirm action come from a ConfirmBuilder.
 * Callers set a title and a listener on the builder and call build; initViews copies the title in,
 * and initListeners wires the button to close the dialog and then run the listener.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;

public class ConfirmDialog extends BaseDialogFragment {
    @Bind(R.id.bt_confirm)
    Button btConfirm;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    private ConfirmBuilder builder;

    /**
     * The no-argument form keeps the layout's own title and runs no action on confirm.
     */
    public ConfirmDialog() {
        this(new ConfirmBuilder());
    }

    public ConfirmDialog(ConfirmBuilder builder) {
        this.builder = builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
    }

    @Override
    protected void initViews(View view) {
        if(ObjectUtils.isNotEmpty(builder.title)) {
            tvTitleName.setText(builder.title);
        }
    }

    @Override
    protected void initListeners(View view) {
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the button only close the dialog; when a listener is set,
                // it runs after dismiss is called.
                dismiss();
                if(ObjectUtils.isNotNull(builder.confirmListener)) {
                    builder.confirmListener.onClick(view);
                }
            }
        });
    }

    /**
     * build hands over this same instance, so setters called afterwards still affect the dialog
     * until initViews reads the title and the button reads the listener.
     */
    public static class ConfirmBuilder {
        String title;
        View.OnClickListener confirmListener;

        public ConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
