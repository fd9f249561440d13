/*
 * Fault report for the safety switch, submitted through a FeedbackPresenter. The code field is
 * filled by a scan callback that initView registers and onDestroyView removes. On commit the code
 * must be present, and the user must confirm before anything is submitted. getSn, getType,
 * getTitle and getContent expose the code, fault type, title and description. showLoading,
 * hideLoading and onSubmitted are the view callbacks around a submission.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.AccountView;
import com.mivoro.android.suipaoandroid.constant.AbnormalType;
import com.mivoro.android.suipaoandroid.presenter.FeedbackPresenter;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallback;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallbackRegistry;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.FeedbackDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class SafetySwitchFragment extends BaseFragment implements AccountView {
    //安全开关

    @Bind(R.id.tv_cost_code)
    TextView tvCostCode;
    @Bind(R.id.et_describe)
    EditText etDescribe;

    @Override
    public BasePresenter createPresenter() {
        return createSafetySwitchPresenter();
    }

    public static SafetySwitchFragment newInstance() {
        Bundle args = new Bundle();
        SafetySwitchFragment fragment = new SafetySwitchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Typed as FeedbackPresenter so onViewClicked can cast the inherited presenter field back to
     * it; the fragment is passed in as its view.
     */
    public FeedbackPresenter createSafetySwitchPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_safety_switch;
    }

    @Override
    public void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(this);
        titleBarBuilder.showBack(true)
                .setTitle("安全开关异常")
                .build();

        // Registered with this fragment as the owner that onDestroyView unregisters. The callback
        // writes each scan result straight into tvCostCode, which getSn later reads.
        ScanCallbackRegistry.getInstance().register(this, new ScanCallback<String>() {
            @Override
            public void onResult(@Nullable String s) {
                tvCostCode.setText(s);
            }
        });
    }

    /**
     * Pairs with the register call in initView. The callback writes into tvCostCode, so it must
     * not outlive this view.
     */
    @Override
    public void onDestroyView() {
        ScanCallbackRegistry.getInstance().unregister(SafetySwitchFragment.this);
        super.onDestroyView();

    }

    @OnClick({R.id.btn_commit, R.id.btn_open_scanner, R.id.btn_input_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // getSn is the code view's text, so a commit is blocked until a code has been set
                // there; the description is not checked and may be empty.
                if (ObjectUtils.isEmpty(getSn())) {
                    showMessage("请输入跑步机编码");
                    return;
                }

                // submitFeedback runs only after the user confirms; cancelling sends nothing.
                new ConfirmOfCancelDialog.ConfirmOfCancelBuilder().setTitle("确认提交？")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((FeedbackPresenter) presenter).submitFeedback();
                            }
                        }).build()
                        .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                break;
            case R.id.btn_open_scanner:
                // Both buttons push a new screen through activity.start; this fragment stays
                // registered for scan results until onDestroyView.
                activity.start(ScannerFragment.newInstance());
                break;
            case R.id.btn_input_code:
                activity.start(InputCodeFragment.newInstance());
                break;
            default:
                break;
        }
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
        // Shows a FeedbackDialog with this fragment as its listener, tagged with the dialog's
        // class name.
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.setListener(this);
        dialog.show(getFragmentManager(), FeedbackDialog.class.getName());
    }

    @Override
    public String getSn() {
        return tvCostCode.getText().toString();
    }

    @Override
    public String getType() {
        // The type code and the title come from the same AbnormalType constant, so they always
        // describe the same kind of fault.
        return String.valueOf(AbnormalType.安全开关异常.getCode());
    }

    @Override
    public String getTitle() {
        return AbnormalType.安全开关异常.getName();
    }

    @Override
    public String getContent() {
        // Returned untrimmed and unchecked; an empty field gives an empty string.
        return etDescribe.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }
}
