/*
 * Shows a centred help dialog holding one fixed picture with rounded corners and a button that
 * closes it. newInstance passes an empty arguments bundle and getLayoutId names
 * dialog_question_scanner. initViews loads the drawable into the bound image, and the tv_know
 * click binding calls onViewClicked to dismiss.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.RoundedCornerTransform;
import com.mivoro.suipao_core.base.BaseDialogFragment;

public class ScannerQuestionDialog extends BaseDialogFragment {

    @Bind(R.id.iv_img)
    ImageView ivImg;

    public static ScannerQuestionDialog newInstance() {
        Bundle args = new Bundle();
        ScannerQuestionDialog fragment = new ScannerQuestionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question_scanner;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        // Glide loads the sweepthepictur drawable into ivImg, and RoundedCornerTransform rounds
        // its corners with the value 20.0F; the request is tied to this fragment's context.
        Glide.with(getContext()).load(R.drawable.sweepthepictur).
                transform(new RoundedCornerTransform(getContext(), 20.0F)).
                into(ivImg);
    }

    @Override
    protected void initListeners(View view) {

    }


    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();
    }
}
