/*
 * Shows a user's name and ID card number for confirmation and calls an optional listener when
 * commit is pressed. newInstance stores both strings in the fragment arguments, and initViews
 * reads them into the two text views. setConfirmListener sets the callback and returns the dialog
 * for chaining. Either button dismisses the dialog before anything else happens.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseDialogFragment;

/**
 * 保险确认页面
 */

public class InsuranceConfirmDialog extends BaseDialogFragment {

    private View.OnClickListener confirmListener;


    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_cardid)
    TextView tvUserCardid;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_insurance_confirm;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @Override
    protected void initViews(View view) {
        // The arguments must come from newInstance; on an instance built with the plain
        // constructor getArguments() returns null here.
        tvUserName.setText(getArguments().getString("name"));
        tvUserCardid.setText(getArguments().getString("cardid"));
    }

    @Override
    protected void initListeners(View view) {

    }

    /**
     * @param name   用户姓名
     * @param cardId 身份证账号
     */
    public static InsuranceConfirmDialog newInstance(String name, String cardId) {
        // initViews reads the strings back with these same keys, "name" and "cardid".
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("cardid", cardId);
        InsuranceConfirmDialog fragment = new InsuranceConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The listener runs after dismiss has been called; with no listener set, commit only
        // closes the dialog.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_commit:
                if (ObjectUtils.isNotNull(confirmListener)) {
                    confirmListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public InsuranceConfirmDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
