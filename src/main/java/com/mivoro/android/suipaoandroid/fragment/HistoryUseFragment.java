/*
 * Shows one cost record passed in through the arguments and lets the user report a machine fault
 * for it. initArguments reads the record and fills the time, duration, sn and price views, and
 * initData looks up the fault checkboxes. Commit opens a confirm dialog whose confirm button calls
 * submitFeedback. submitFeedback builds the content text with showLoading and posts it, with the
 * record's sn, as JSON to a/feedback/save. The contact button opens the phone dialer.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.CostRecordBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class HistoryUseFragment extends BaseFragment {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_user_time_value)
    TextView tvUserTimeValue;
    @Bind(R.id.tv_treadmill_code_value)
    TextView tvTreadmillCodeValue;
    @Bind(R.id.tv_use_pay_value)
    TextView tvUsePayValue;
    @Bind(R.id.et_describe)
    EditText etDescribe;

    /**
     * Checkbox ids, in the order their labels appear in the feedback text. checkBoxes is filled in
     * this same order.
     */
    private int[] checkBoxIds = new int[]{
            R.id.check_box_1, R.id.check_box_2, R.id.check_box_9
    };

    /**
     * This array is null until initData runs. showLoading iterates over it, so showLoading must
     * not be called before then.
     */
    private CheckBox[] checkBoxes;

    /**
     * Stays null when the record has an empty sn. submitFeedback sends it either way.
     */
    private String sn;
    private CostRecordBean.DataBean.RecordsBean  record;

    public static HistoryUseFragment newInstance(CostRecordBean.DataBean.RecordsBean  records) {
        Bundle args = new Bundle();
        // The bean is stored as a Serializable under recordsBean, the key initArguments reads
        // back.
        args.putSerializable("recordsBean",records);
        HistoryUseFragment fragment = new HistoryUseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_use_history;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("历史使用记录")
                .build();



        // The checkboxes have no bound fields, so each one is looked up with findViewInFragment.
        // The cast assumes each id belongs to a CheckBox in this layout.
        checkBoxes = new CheckBox[checkBoxIds.length];
        for (int i = 0; i < checkBoxIds.length; i++) {
            checkBoxes[i] = (CheckBox) findViewInFragment(checkBoxIds[i]);
        }
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // This assumes the bundle came from newInstance: a missing recordsBean leaves record null,
        // and the first getter call throws. The method writes into the bound text views, so they
        // must already be bound.
        record = (CostRecordBean.DataBean.RecordsBean) bundle.get("recordsBean");

        // Each view is set only when its value is non-empty, so a missing value leaves the
        // layout's own text showing.
        if (ObjectUtils.isNotEmpty(record.getCostTime())) {
            tvTime.setText(record.getCostTime());
        }

        if (ObjectUtils.isNotEmpty(record.getSn())) {
            sn = record.getSn();
            tvTreadmillCodeValue.setText(record.getSn());
        }

        if (ObjectUtils.isNotEmpty(record.getCostPrice())) {
            // Appends the yuan unit, so a cost price of 12.5 displays as 12.5元.
            tvUsePayValue.setText(record.getCostPrice()+"元");
        }

        if (ObjectUtils.isNotEmpty(record.getDurationName())) {
            tvUserTimeValue.setText(record.getDurationName());
        }

    }

    @OnClick({R.id.btn_contact_service, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_service:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000000000000")));
                break;
            case R.id.btn_commit:
                // Nothing is sent until the dialog's confirm button is tapped.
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
                break;
        }
    }

    // Joins the checked reasons and the typed description into the feedback text.
    public String showLoading() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < checkBoxes.length; i++) {
            CheckBox checkBox = checkBoxes[i];
            if (checkBox.isChecked()) {
                buffer.append(checkBox.getText().toString());
                buffer.append(",");
            }

        }

        // Example: boxes A and B checked with description x gives "A,B,x". With no description the
        // trailing comma is dropped, giving "A,B". With no box checked the result is the typed
        // description alone.
        String result = etDescribe.getText().toString();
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

    public void submitFeedback() {
        // The progress dialog shown here is dismissed in each of the three callbacks.
        showProgressDialog();
        HttpRequestBuilder httpRequestBuilder = HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/feedback/save"))
                .cancelByTag(this)
                .addJsonParam("sn", sn)
                .addJsonParam("type", "2")
                .addJsonParam("title", "发现机器故障");
        // content is added only when it is non-empty, meaning some box is checked or a description
        // is typed. showLoading runs twice here, once for the test and once for the value.
        if (ObjectUtils.isNotEmpty(showLoading())) {
            httpRequestBuilder.addJsonParam("content", showLoading());
        }
        httpRequestBuilder
                .setDataCallback(
                        new DataCallback() {
                            @Override
                            public void onData(String result) {
                                showToast("反馈提交成功");
                                // Only this path leaves the screen. The other two show the message
                                // and keep the form so the user can try again.
                                back();
                                dismissProgressDialog();
                            }
                        }
                )
                .setErrorCallback(
                        new ErrorCallback() {
                            @Override
                            public void onError(String errorMsg) {
                                showToast(errorMsg);
                                dismissProgressDialog();
                            }
                        }
                )
                .setSuccessCallback(
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String errorMsg) {
                                showToast(errorMsg);
                                dismissProgressDialog();
                            }
                        }
                )
                .build()
                .postJsonAuth();

    }

    /**
     * Toasts through the application instance instead of the activity.
     */
    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
