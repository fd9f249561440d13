/*
 * Asks the user to confirm stopping billing. The cancel button only dismisses. The stop button
 * calls the listener set through setStopListener, if there is one, and then dismisses. The window
 * setup and the two init hooks add nothing of their own.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseDialogFragment;

/**
 * 停止计费页面
 */

public class StopCostDialog extends BaseDialogFragment {

    private View.OnClickListener stopListener;

    public void setStopListener(View.OnClickListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stop_cost;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initListeners(View view) {

    }


    @OnClick({R.id.btn_cancel, R.id.btn_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_stop:
                // Unlike the other dialogs here, the listener runs before dismiss, so it sees the
                // dialog still open.
                if (ObjectUtils.isNotNull(stopListener)) {
                    stopListener.onClick(view);
                }
                dismiss();
                break;
        }
    }
}
