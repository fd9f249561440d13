/*
 * Fault-report screen for a machine. The user fills in the serial code by scanning or typing it,
 * ticks fault categories, may add a description, then confirms a submission that a
 * FeedbackPresenter carries out. The presenter reads the report through getSn, getType, getTitle
 * and getContent, and calls onSubmitted to show the result dialog. The scan result arrives through
 * a callback registered in initData and removed in onDestroyView, and it writes straight into
 * tvCostCode, which getSn later reads.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallback;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallbackRegistry;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.android.suipaoandroid.model.FeedbackType;
import com.mivoro.android.suipaoandroid.presenter.FeedbackPresenter;
import com.mivoro.android.suipaoandroid.view.AccountView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.FeedbackDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class MachineStoppageFragment extends BaseFragment implements AccountView {

    @Bind(R.id.tv_cost_code)
    TextView tvCostCode;
    @Bind(R.id.et_describe)
    EditText etDescribe;

    /**
     * The order here is the order the checked labels appear in getContent().
     */
    private int[] checkBoxIds = new int[]{R.id.check_box_1, R.id.check_box_2, R.id.check_box_3, R.id.check_box_4, R.id.check_box_5, R.id.check_box_6, R.id.check_box_7, R.id.check_box_8, R.id.check_box_9};
    /**
     * Filled in initData from checkBoxIds, index for index. It is null until then, so getContent
     * must not run before initData.
     */
    private CheckBox[] checkBoxes;


    @Override
    public BasePresenter createPresenter() {
        return createMachinePresenter();
    }

    public static MachineStoppageFragment newInstance() {
        Bundle bundle = new Bundle();
        MachineStoppageFragment fragment = new MachineStoppageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FeedbackPresenter createMachinePresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_machine_stoppage;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true).setTitle("机器故障").build();
        // Sized from checkBoxIds so the two arrays stay in step.
        checkBoxes = new CheckBox[checkBoxIds.length];
        for (int i = 0; i < checkBoxIds.length; i++) {
            // The views must already be inflated here. A missing id leaves null, which
            // getContent() would then dereference.
            checkBoxes[i] = (CheckBox) this.findViewInFragment(checkBoxIds[i]);
        }

        // A result delivered here replaces the serial code shown in tvCostCode, which getSn reads
        // on commit.
        ScanCallbackRegistry.getInstance().register(this, new ScanCallback<String>() {
            @Override
            public void onResult(@Nullable String result) {
                tvCostCode.setText(result);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering once the view is gone stops a later scan result from writing into the
        // unbound tvCostCode.
        ScanCallbackRegistry.getInstance().unregister(this);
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
    public void onSubmitted() {
        FeedbackDialog feedbackDialog = new FeedbackDialog();
        feedbackDialog.setListener(this);
        feedbackDialog.show(getFragmentManager(), FeedbackDialog.class.getName());
    }

    @Override
    public String getSn() {
        return tvCostCode.getText().toString();
    }

    @Override
    public String getType() {
        // Type and title both come from the same FeedbackType constant, sent as its numeric code
        // and its label.
        return String.valueOf(FeedbackType.故障反馈.getCode());
    }

    @Override
    public String getTitle() {
        return FeedbackType.故障反馈.getLabel();
    }


    @Override
    public String getContent() {
        // Builds the checked labels in checkBoxIds order, each followed by a comma, then either
        // drops the last comma or appends the description. Example: boxes 2 and 5 checked with
        // labels A and B give "A,B" with no description and "A,B,slow" with the description slow.
        // With no box checked the result is empty even if a description was typed, so the commit
        // check rejects the report.
        StringBuffer problem = new StringBuffer();
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                problem.append(checkBoxes[i].getText().toString());
                problem.append(",");
            }
        }
        String rg = "";
        if (problem.length() > 0) {
            // 无描述时去掉末尾的逗号，否则把描述接在后面
            if (ObjectUtils.isEmpty(etDescribe.getText().toString())) {
                problem.deleteCharAt(problem.length() - 1);
            } else {
                problem.append(etDescribe.getText().toString());
            }
            rg = problem.toString();
        }
        return rg;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(MyApplication.getInstance(), s);
    }


    @OnClick({R.id.btn_commit, R.id.btn_open_scanner, R.id.btn_input_code, R.id.btn_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_scanner:
                startFragment(ScannerFragment.newInstance(new String[]{"call"}));
                break;
            case R.id.btn_input_code:
                startFragment(InputCodeFragment.newInstance(new String[]{"call"}));
                break;
            case R.id.btn_contact_service://联系客服
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890")));
                break;
            case R.id.btn_commit:
                // Checks run in order, serial first and then content. The presenter is called only
                // after the user confirms the dialog.
                if (ObjectUtils.isEmpty(getSn())) {
                    showMessage("请输入跑步机编码");
                } else if (ObjectUtils.isEmpty(getContent())) {
                    showMessage("请选择故障分类");
                } else {
                    new ConfirmOfCancelDialog.ConfirmOfCancelBuilder().setTitle("确认提交？").setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((FeedbackPresenter) presenter).submitFeedback();
                        }
                    }).build().show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                }
                break;
        }
    }
}
