/*
 * Collects a real name and ID-card number for insurance, confirms them in a dialog and asks
 * ModifyUserPresenter to save them. The fragment serves as the presenter's WithdrawView, answering
 * getName, getIdCard, showLoading, hideLoading, showMessage and onSaved. refreshView picks between
 * an editable form and a locked form labelled "已生效" from the insurance status of the user cached
 * in UserManager. onSaved runs it again after a save so the form follows the re-read status.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.view.WithdrawView;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.constant.InsuranceStatus;
import com.mivoro.android.suipaoandroid.presenter.ModifyUserPresenter;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.InsuranceConfirmDialog;
import com.mivoro.suipao_core.base.BasePageFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class InsuranceFragment extends BasePageFragment implements WithdrawView {


    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_user_cardid)
    EditText etUserCardid;
    @Bind(R.id.btn_procedure)
    TextView btnProcedure;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.btn_submit)
    TextView btnSubmit;

    public BasePresenter initPresenter() {
        // onViewClicked casts presenter to ModifyUserPresenter, so this must keep returning that
        // type.
        return createPresenter();
    }

    /**
     * The Bundle is empty; nothing in this fragment reads arguments.
     */
    public static InsuranceFragment newInstance() {

        Bundle args = new Bundle();

        InsuranceFragment fragment = new InsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ModifyUserPresenter createPresenter() {

        // A fresh presenter bound to this view is built on each call; initPresenter goes through
        // here.
        return new ModifyUserPresenter(this);

    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .setTitle("实名认证")
                .showBack(true)
                .build();
    }

    @Override
    public void refreshView() {
        super.refreshView();


        // If UserManager holds no user, neither branch runs and the views keep the state the
        // layout gave them.
        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(user)) {
            // Only a status equal to InsuranceStatus.已填写's value locks the form; any other value,
            // unknown ones included, gets the editable form with the hint shown.
            if (user.getInsuranceStatus() == InsuranceStatus.已填写.getValue()) {
                String name = user.getName();
                // An empty stored name or card leaves the field's current text in place, yet the
                // field is still disabled below.
                if (ObjectUtils.isNotEmpty(name)) {
                    etUserName.setText(name);
                }
                String card = user.getIdCard();
                if (ObjectUtils.isNotEmpty(card)) {
                    etUserCardid.setText(card);
                }

                etUserName.setEnabled(false);
                etUserCardid.setEnabled(false);
                btnProcedure.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                btnSubmit.setText("已生效");
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.shape_bg_17);
            } else {
                etUserName.setEnabled(true);
                etUserCardid.setEnabled(true);
                btnProcedure.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                btnSubmit.setText("保存");
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.shape_bg_16);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // refreshView shows btnProcedure in the locked state and hides it in the editable one; the
        // click opens an HTML page bundled in the app's assets.
        btnProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.start(HotWebFragment.newInstance("保险理赔流程","file:///android_asset/insurance.html"));
            }
        });
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_insurance;
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure, so with both fields empty only the
        // name toast appears and no dialog opens.
        String userName = etUserName.getText().toString();
        if (ObjectUtils.isEmpty(userName)) {
            ToastUtils.showToast(getContext(), "请填写姓名");
            return;
        }
        String userCardId = etUserCardid.getText().toString();
        if (ObjectUtils.isEmpty(userCardId)) {
            ToastUtils.showToast(getContext(), "请填写身份证号码");
            return;
        }

        // On confirm, the presenter is just told to submit. The values shown in the dialog are not
        // passed on, so getName and getIdCard supply what is sent.
        InsuranceConfirmDialog.newInstance(userName, userCardId)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ModifyUserPresenter) presenter).submit();
                    }
                })
                .show(getFragmentManager(), InsuranceConfirmDialog.class.getName());


    }


    @Override
    public String getName() {
        return etUserName.getText().toString();
    }

    @Override
    public String getIdCard() {
        return etUserCardid.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onSaved() {
        // Refreshing before the dialog lets the form lock behind the success message if the cached
        // user now carries the filled status.
        refreshView();

        new ConfirmDialog.ConfirmBuilder()
                .setTitle("保存身份证信息成功")
                .build()
                .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());


    }
}
