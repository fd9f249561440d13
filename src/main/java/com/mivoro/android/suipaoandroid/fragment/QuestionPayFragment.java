/*
 * Collects a payment or recharge complaint and posts it to the server. The machine code reaches
 * tvCostCode through a scan callback that initData registers and onDestroyView removes, and the
 * complaint categories come from three check boxes that initData looks up. Commit checks that a
 * code and at least one category are present, asks for confirmation, then submitFeedback sends the
 * code, a fixed type and title, and the joined categories with the free text as an authenticated
 * JSON post. getSelectedTypes and getCostCode read the views directly, so they work only after
 * initData has run.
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
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;

public class QuestionPayFragment extends BaseFragment {
    /**
     * Set by the scan callback; its text is submitted as the sn parameter.
     */
    @Bind(R.id.tv_cost_code)
    TextView tvCostCode;
    @Bind(R.id.et_describe)
    EditText etDescribe;
    /**
     * Ids of the category check boxes; this order fixes the order of the labels in the joined
     * text.
     */
    private int[] checkBoxIds = new int[]{R.id.check_box_1, R.id.check_box_2, R.id.check_box_9};
    /**
     * Built in initData with one entry per id; null before then.
     */
    private CheckBox[] checkBoxes;

    public static QuestionPayFragment newInstance() {
        Bundle bundle = new Bundle();
        QuestionPayFragment fragment = new QuestionPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_pay_question;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true).setTitle("支付/充值问题").build();
        // The registration is keyed by this fragment so onDestroyView can remove exactly this
        // callback and later scans stop writing into the released view.
        ScanCallbackRegistry.getInstance().register(this, new ScanCallback<String>() {
            @Override
            public void onResult(@Nullable String result) {
                tvCostCode.setText(result);
            }
        });
        checkBoxes = new CheckBox[checkBoxIds.length];
        for (int i = 0; i < checkBoxIds.length; i++) {
            // The cast expects each listed id to be a CheckBox in this layout.
            checkBoxes[i] = (CheckBox) findViewInFragment(checkBoxIds[i]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScanCallbackRegistry.getInstance().unregister(this);
    }

    @OnClick({R.id.btn_open_scanner, R.id.btn_commit, R.id.btn_contact_service, R.id.btn_input_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_scanner:
                startFragment(ScannerFragment.newInstance(new String[]{"call"}));
                break;
            case R.id.btn_input_code:
                startFragment(InputCodeFragment.newInstance(new String[]{"call"}));
                break;
            case R.id.btn_commit:
                // A missing code is reported before a missing category, so each tap shows one
                // message.
                if (ObjectUtils.isEmpty(getCostCode())) {
                    showToast("请输入跑步机编码");
                } else if (ObjectUtils.isEmpty(getSelectedTypes())) {
                    showToast("请选择吐槽分类");
                } else {
                    // Nothing is sent until the dialog's confirm button is pressed.
                    new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                            .setTitle("确认提交？")
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitFeedback();
                                }
                            })
                            .build()
                            .show(getFragmentManager(), ConfirmOfCancelDialog.class.getName());
                }
                break;
            case R.id.btn_contact_service:
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01012345678"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Joins the labels of the checked boxes with commas, then drops the trailing comma or, if
     * there is description text, appends that text after it. Example: boxes A and B checked with
     * empty text gives "A,B"; the same boxes with text "slow" gives "A,B,slow"; no box checked
     * gives "" whatever the text.
     */
    public String getSelectedTypes() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                buffer.append(checkBoxes[i].getText().toString());
                buffer.append(",");
            }
        }
        if (buffer.length() > 0) {
            if (ObjectUtils.isEmpty(etDescribe.getText().toString())) {
                buffer.deleteCharAt(buffer.length() - 1);
            } else {
                buffer.append(etDescribe.getText().toString());
            }
            return buffer.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns the view's current text, empty when nothing has been entered; the commit check
     * relies on this.
     */
    public String getCostCode() {
        return tvCostCode.getText().toString();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    public void submitFeedback() {
        // The progress dialog is closed in each of the three callbacks below.
        showProgressDialog();
        LogUtils.log(getSelectedTypes());
        // cancelByTag(this) ties the request to this fragment as its cancellation tag.
        HttpRequestBuilder builder = HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/feedback/save"))
                .cancelByTag(this)
                .addJsonParam("sn", getCostCode())
                .addJsonParam("type", "5")
                .addJsonParam("title", "支付问题");
        // The categories are read again from the views at send time, so this reflects the boxes as
        // they are when the user confirms.
        if (ObjectUtils.isNotEmpty(getSelectedTypes())) {
            builder.addJsonParam("content", getSelectedTypes());
        }
        // Only the data callback calls back() and leaves the form; the error and success callbacks
        // show their message and keep the form open.
        builder.setDataCallback(new DataCallback() {
            @Override
            public void onData(String result) {
                showToast("反馈提交成功");
                dismissProgressDialog();
                back();
            }
        })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorMessage) {
                        showToast(errorMessage);
                        dismissProgressDialog();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        showToast(message);
                        dismissProgressDialog();
                    }
                })
                .build()
                .postJsonAuth();
    }
}
