/*
 * Shows a two-button dialog with a heading, a second title line and configurable confirm text, all
 * supplied by a ContentConfirmBuilder. Callers set texts and up to four listeners on the builder,
 * call build and then show. show runs the optional show listener, initViews copies each non-empty
 * text over the layout default, and initListeners wires both buttons. Each button closes the
 * dialog and then runs its click listener, and every dismissal reaches the optional dismiss
 * listener through onDismiss.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * 状态 -- 会员
 */

public class ContentConfirmCancelDialog extends BaseDialogFragment {
    @Bind(R.id.bt_confirm)
    Button btConfirm;
    @Bind(R.id.bt_cancle)
    Button btCancle;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set by the builder constructor, or empty when the system recreates the dialog. initViews,
     * both click handlers, onDismiss and show all
     * read it without a null check.
     */
    private ContentConfirmBuilder builder;

    /**
     * Uses an empty builder, as when the system recreates the dialog. Create usable dialogs
     * through ContentConfirmBuilder.build().
     */
    public ContentConfirmCancelDialog() {
        this.builder = new ContentConfirmBuilder();
    }

    /**
     * Keeps the caller's builder by reference; setters called on it before initViews or a click
     * still take effect.
     */
    @SuppressLint("ValidFragment")
    public ContentConfirmCancelDialog(ContentConfirmBuilder builder) {
        this.builder = builder;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_status_vip;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @Override
    protected void initViews(View view) {
        // Each text is applied only when ObjectUtils.isNotEmpty accepts it; otherwise the layout's
        // own text stays.
        if (ObjectUtils.isNotEmpty(builder.getTitle())) {
            tvTitle.setText(builder.getTitle());
        }
        if (ObjectUtils.isNotEmpty(builder.getTitleName())) {
            tvTitleName.setText(builder.getTitleName());
        }
        if (ObjectUtils.isNotEmpty(builder.getConfirmText())) {
            btConfirm.setText(builder.getConfirmText());
        }
    }

    @Override
    protected void initListeners(View view) {
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before calling the optional cancel listener; with no listener
                // the button only closes it.
                dismiss();
                if (ObjectUtils.isNotNull(builder.getCancelListener())) {
                    builder.getCancelListener().onClick(view);
                }
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order for confirm: close the dialog, then run the optional listener.
                dismiss();
                if (ObjectUtils.isNotNull(builder.getConfirmListener())) {
                    builder.getConfirmListener().onClick(view);
                }
            }
        });
    }

    /**
     * Runs for any dismissal, including the buttons' dismiss calls and a cancel by the back key,
     * after the base class handling.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (builder.getDismissListener() != null) {
            builder.getDismissListener().onDismiss();
        }
    }

    /**
     * FragmentManager commits the show transaction asynchronously, so onShow runs right after the
     * request, before this dialog's views are created or initViews has run.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if (builder.getShowListener() != null) {
            builder.getShowListener().onShow();
        }
    }

    public interface ShowListener {
        void onShow();
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Holds the display texts and listeners; every field is optional, and an unset text or
     * listener means the layout default or no callback.
     */
    public static class ContentConfirmBuilder {
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;
        private String titleName;
        private String title;
        private String confirmText;
        private DismissListener dismissListener;
        private ShowListener showListener;

        public ContentConfirmBuilder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public ContentConfirmBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public ContentConfirmBuilder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public ContentConfirmBuilder setShowListener(ShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public String getConfirmText() {
            return confirmText;
        }

        /**
         * confirmText replaces only the confirm button's label; the cancel button's text always
         * comes from the layout.
         */
        public ContentConfirmBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public ContentConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ContentConfirmBuilder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public ContentConfirmCancelDialog build() {
            return new ContentConfirmCancelDialog(this);
        }

        public String getTitleName() {
            return titleName;
        }

        public View.OnClickListener getCancelListener() {
            return cancelListener;
        }

        public View.OnClickListener getConfirmListener() {
            return confirmListener;
        }


        public DismissListener getDismissListener() {
            return dismissListener;
        }

        public ShowListener getShowListener() {
            return showListener;
        }
    }

}
