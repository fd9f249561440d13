/*
 * Feedback form for a machine that will not start: the user fills in a machine code, either by
 * scanning or on another input screen, plus a description, then submits after confirming. The
 * fragment acts as the AccountView that FeedbackPresenter reads from, supplying the code, the
 * fixed abnormal type and title, and the description. It also shows loading, messages and a result
 * dialog when the presenter calls back. The scan callback is registered in initView and
 * unregistered in onDestroyView, keyed by this fragment.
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
import com.mivoro.android.suipaoandroid.constant.AbnormalType;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallback;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallbackRegistry;
import com.mivoro.android.suipaoandroid.presenter.FeedbackPresenter;
import com.mivoro.android.suipaoandroid.view.AccountView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.FeedbackDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 开不了机
 */
public class BootFailureFragment extends BaseFragment implements AccountView {

    @Bind(R.id.tv_cost_code)
    TextView tvCostCode;
    @Bind(R.id.et_describe)
    EditText etDescribe;


    /**
     * Returns a fresh presenter on every call rather than the one held in the presenter field, so
     * repeated calls create separate presenters.
     */
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Sets an empty arguments bundle because this fragment takes no parameters.
     */
    public static BootFailureFragment newInstance() {
        Bundle args = new Bundle();
        BootFailureFragment fragment = new BootFailureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_boot_failure;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("开不了机")
                .build();
        // 扫码结果回填到跑步机编码
        ScanCallbackRegistry.getInstance().register(this, new ScanCallback<String>() {
            @Override
            public void onResult(@Nullable String s) {
                // Writes the scanned value straight into the code view, which getSn later reads
                // back; a null result sets empty text.
                tvCostCode.setText(s);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops later scan results from writing into a view that is being
        // destroyed.
        ScanCallbackRegistry.getInstance().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.btn_open_scanner, R.id.btn_input_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_scanner: {
                // The scanner screen reports back through the registry callback set in initView,
                // not through a return value.
                activity.start(ScannerFragment.newInstance());
            }
            break;

            case R.id.btn_input_code: {
                activity.start(InputCodeFragment.newInstance());
            }
            break;

            case R.id.btn_commit: {
                // getSn reads the code view's text, so an untouched form gives an empty string and
                // a toast is shown instead of the confirmation dialog.
                if (ObjectUtils.isEmpty(getSn())) {
                    showMessage("请输入跑步机编码");
                } else {
                    // submitFeedback() runs only when the user confirms. Cancelling leaves the form
                    // as it is.
                    new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                            .setTitle("确认提交？")
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((FeedbackPresenter) presenter).submitFeedback();
                                }
                            })
                            .build()
                            .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                }
            }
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
        FeedbackDialog feedbackDialog = new FeedbackDialog();
        // The dialog gets this fragment as its listener, so the dialog's callbacks come back here.
        feedbackDialog.setListener(this);
        feedbackDialog.show(getFragmentManager(), FeedbackDialog.class.getName());
    }

    @Override
    public String getSn() {
        return tvCostCode.getText().toString();
    }

    @Override
    public String getType() {
        // The type is sent as the decimal string of the enum code; for example, a code of 1
        // becomes "1".
        return String.valueOf(AbnormalType.开不了机.getCode());
    }

    @Override
    public String getTitle() {
        return AbnormalType.开不了机.getName();
    }

    @Override
    public String getContent() {
        // Returns the description as typed, possibly empty; only the machine code is checked
        // before submitting.
        return etDescribe.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }

}
