/*
 * Collects a fault report: the user fills the cost code by scanning or by manual input, ticks one
 * or more category boxes, may add a description, then commits after a confirmation dialog. The
 * generated ViewBinder wires the views and buttons. initView registers a scan callback keyed on
 * this fragment and caches the check boxes, and onDestroyView removes the callback. On confirm,
 * FeedbackPresenter.submitFeedback runs, and onSubmitted then shows a FeedbackDialog.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.constant.AbnormalType;
import com.mivoro.android.suipaoandroid.view.AccountView;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallback;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallbackRegistry;
import com.mivoro.android.suipaoandroid.presenter.FeedbackPresenter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.FeedbackDialog;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * Screen for reporting an "other problems" fault. FeedbackPresenter reads the cost code, type
 * and description back through the AccountView getters below.
 */
public class OtherProblemsFragment extends BaseFragment implements AccountView {
    /**
     * The order of these ids sets the order in which checked labels appear in
     * getContent.
     */
    private int[] checkBoxIds = new int[]{
            R.id.check_box_1,
            R.id.check_box_2,
            R.id.check_box_3
    };
    /**
     * Parallel to checkBoxIds: index i holds the box found for checkBoxIds[i], and the array stays
     * null until initView runs.
     */
    private CheckBox[] checkBoxes;

    @Bind(R.id.tv_cost_code)
    TextView tvCostCode;
    @Bind(R.id.et_describe)
    EditText etDescribe;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter; the casts to FeedbackPresenter in onViewClicked depend on
        // this type.
        return newPresenter();
    }

    public static OtherProblemsFragment newInstance() {

        // No arguments are needed, so the bundle is empty.
        Bundle args = new Bundle();

        OtherProblemsFragment fragment = new OtherProblemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FeedbackPresenter newPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_other_problems;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("其他问题")
                .build();
        // The callback is keyed on this fragment so onDestroyView can unregister it; a scan
        // result, possibly null, replaces the cost-code text.
        ScanCallbackRegistry.getInstance().register(
                this,
                new ScanCallback<String>() {
                    @Override
                    public void onResult(@Nullable String result) {
                        tvCostCode.setText(result);
                    }
                });
        // checkBoxes is filled only here, so getContent needs initView to have run
        // first.
        checkBoxes = new CheckBox[checkBoxIds.length];
        for (int i = 0; i < checkBoxIds.length; i++) {
            checkBoxes[i] = (CheckBox) findViewInRoot(checkBoxIds[i]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the scan callback together with the view, so later results no longer reach
        // tvCostCode.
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
        FeedbackDialog dialog = new FeedbackDialog();
        // The dialog reports back to this fragment as its listener.
        dialog.setListener(this);
        dialog.show(getFragmentManager(), FeedbackDialog.class.getName());
    }

    @Override
    public String getSn() {
        // Returns whatever tvCostCode shows, scanned or otherwise; an empty value blocks commit in
        // onViewClicked.
        return tvCostCode.getText().toString();
    }

    @Override
    public String getType() {
        // Sends the numeric code of the AbnormalType constant as a string.
        return String.valueOf(AbnormalType.其他问题.getCode());
    }

    @Override
    public String getTitle() {
        return AbnormalType.其他问题.getName();
    }

    @Override
    public String getContent() {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        // Appends each checked box's label followed by a comma, in checkBoxIds order.
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                buffer.append(checkBoxes[i].getText().toString());
                buffer.append(",");
            }
        }
        // With no box checked, the description is ignored and the result stays empty, so commit is
        // refused. Example: boxes A and C checked give "A,C," here. An empty description trims
        // this to "A,C", and a description "noisy" gives "A,C,noisy".
        if (buffer.length() > 0) {
            if (ObjectUtils.isEmpty(etDescribe.getText().toString())) {
                buffer.deleteCharAt(buffer.length() - 1);
            } else {
                buffer.append(etDescribe.getText().toString());
            }
            result = buffer.toString();
        }
        return result;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @OnClick({R.id.btn_open_scanner, R.id.btn_input_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Every button binding in the ViewBinder calls this method, so the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.btn_open_scanner:
                start(ScannerFragment.newInstance());
                break;
            case R.id.btn_input_code:
                start(InputCodeFragment.newInstance());
                break;
            case R.id.btn_commit:
                // Commit checks run in order: a missing cost code is reported first, then a
                // missing category. Each check shows a toast and stops before the dialog.
                if (ObjectUtils.isEmpty(getSn())) {
                    showMessage("请输入跑步机编码");
                    break;
                }
                if (ObjectUtils.isEmpty(getContent())) {
                    showMessage("请选择吐槽分类");
                    break;
                }
                // Nothing is submitted until the dialog's confirm listener fires.
                new ConfirmOfCancelDialog
                        .ConfirmOfCancelBuilder()
                        .setTitle("确认提交？")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((FeedbackPresenter) presenter).submitFeedback();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                break;
        }
    }
}
