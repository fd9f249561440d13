/*
 * Shows a feedback dialog whose single button closes it and calls back() on a fragment supplied
 * through setListener; tapping outside the dialog also closes it.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ObjectUtils;

public class FeedbackDialog extends BaseDialogFragment {
    private BaseFragment listener;
    public void setListener(BaseFragment listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initListeners(View view) {

    }

    @OnClick(R.id.btn_back_home)
    public void onViewClicked() {
        // Without a listener the button does nothing, not even close the dialog; with one, dismiss
        // runs before back().
        if (ObjectUtils.isNotNull(listener)) {
            dismiss();
            listener.back();
        }
    }
}
