/*
 * Shows a dialog with a title, a body and one button, configured through a Builder that carries
 * the three texts and an optional click listener. build passes the builder to the constructor, and
 * onCreate makes sure a builder exists, restoring its texts from the saved state after
 * re-creation. initViews copies the texts onto the views of dialog_card_month, and the button both
 * dismisses the dialog and calls the listener. onCreateView binds the views with ButterKnife and
 * onDestroyView unbinds them.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;

public class SingleBtnDialog extends BaseDialogFragment {

    /**
     * The empty constructor is the one the system uses to re-create the fragment; builder is then
     * null until onCreate runs.
     */
    public SingleBtnDialog() {

    }

    private SingleBtnDialog.Builder builder;

    /**
     * The builder is kept only in this field, not in the arguments bundle. After re-creation of
     * the fragment only its texts are restored, not the click listener.
     */
    @SuppressLint("ValidFragment")
    public SingleBtnDialog(SingleBtnDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A builder handed in by the constructor is kept as it is; only an instance without one
        // gets a new builder, filled from savedInstanceState when present. This lets initViews and
        // the click handler use builder without a null check, and the keys title, content and
        // buttonText must match onSaveInstanceState.
        if (builder == null) {
            builder = new SingleBtnDialog.Builder();
            if (savedInstanceState != null) {
                builder.setTitle(savedInstanceState.getString("title"))
                        .setContent(savedInstanceState.getString("content"))
                        .setButtonText(savedInstanceState.getString("buttonText"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the three strings are saved, because a Bundle has no put method for a
        // View.OnClickListener.
        if (builder != null) {
            outState.putString("title", builder.getTitle());
            outState.putString("content", builder.getContent());
            outState.putString("buttonText", builder.getButtonText());
        }
    }


    @Override
    protected int getLayoutId() {

        return R.layout.dialog_card_month;
    }


    @Override
    protected void setupDialog(Dialog dialog) {

    }


    @Bind(R.id.tv_card_title)
    TextView tvCardTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_know)
    TextView tvKnow;


    @Override
    protected void initViews(View view) {
        // A text is applied only when ObjectUtils.isNotEmpty accepts it; otherwise the layout's
        // own wording stays. For example, a builder with only a title keeps the layout's body and
        // button text.
        if (ObjectUtils.isNotEmpty(builder.getButtonText())) {
            tvKnow.setText(builder.getButtonText());
        }
        if (ObjectUtils.isNotEmpty(builder.getTitle())) {
            tvCardTitle.setText(builder.getTitle());
        }
        if (ObjectUtils.isNotEmpty(builder.getContent())) {
            tvContent.setText(builder.getContent());
        }
    }

    @Override
    protected void initListeners(View view) {
        // tvKnow always closes the dialog, also when it was recreated without a listener.
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is requested before the listener runs, so the listener is called while
                // the dialog is already being closed.
                dismiss();
                if (ObjectUtils.isNotEmpty(builder.getClickListener())) {
                    builder.getClickListener().onClick(v);
                }
            }
        });


    }

    /**
     * Holds the dialog's texts and listener; each setter returns the builder for chaining. build
     * can be called more than once, and each call makes a new dialog that shares this same
     * builder.
     */
    public static class Builder {
        private String content;
        private String title;
        private String buttonText;
        private View.OnClickListener clickListener;


        public String getTitle() {
            return title;
        }

        public SingleBtnDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public SingleBtnDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getButtonText() {
            return buttonText;
        }

        public SingleBtnDialog.Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }


        public SingleBtnDialog.Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public SingleBtnDialog build() {
            return new SingleBtnDialog( this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound to this fragment's fields right after the superclass returns the
        // view, and unbinding in onDestroyView sets them back to null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
