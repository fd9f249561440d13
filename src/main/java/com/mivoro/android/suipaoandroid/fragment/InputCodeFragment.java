/*
 * Lets the user type a device code to start a run, or open the scanner instead. With a "type"
 * argument the screen only collects a code: it hands the code to ScanCallbackRegistry and goes
 * back. Without one, the start button asks RunPresenter for user info with the code, and the
 * presenter answers through the RegisterView callbacks: start the run, open balance deduction or
 * recharge, report a failure, or make the button clickable again. lazyLoad asks the presenter to
 * load the default duration.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Recharge2Activity;
import com.mivoro.android.suipaoandroid.activity.RunningEstateActivity;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.function.scanner.ScanCallbackRegistry;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.presenter.RunPresenter;
import com.mivoro.android.suipaoandroid.view.RegisterView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class InputCodeFragment extends BaseFragment implements RegisterView {


    @Bind(R.id.et_input_code)
    EditText etInputCode;
    @Bind(R.id.btn_start)
    Button btnStart;

    /**
     * The casts of presenter to RunPresenter in lazyLoad and onViewClicked depend on this
     * returning that type.
     */
    @Override
    public BasePresenter createPresenter() {

        return createRunPresenter();
    }


    public RunPresenter createRunPresenter() {
        return new RunPresenter(this);
    }


    @Override
    public void initData() {


        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back in the title bar acts like the system back key.
                        activity.onBackPressed();
                    }
                })
                .setTitle("输入跑步机编码")
                .build();
    }

    /**
     * Only the first argument is used, and it is stored as "type". With no arguments, or an empty
     * first one, no "type" is set, and onViewClicked then takes the normal start flow.
     */
    public static InputCodeFragment newInstance(String... types) {
        Bundle args = new Bundle();

        if (ObjectUtils.isNotEmpty(types) && types.length > 0) {
            if (ObjectUtils.isNotEmpty(types[0])) {

                args.putString("type", (String) types[0]);
            }

        }

        InputCodeFragment fragment = new InputCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();

        ((RunPresenter) presenter).loadDefaultDuration();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_input_code;
    }

    @OnClick({R.id.btn_start, R.id.btn_open_scanner, R.id.tv_open_scanner})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_start:

                if (ObjectUtils.isEmpty(etInputCode.getText().toString())) {
                    showMessage("输入跑步机编码");
                    return;
                }

                // With a "type" argument, the code is passed to the registry's dispatch and the
                // screen goes back, so no run is started.
                if (ObjectUtils.isNotEmpty(getArguments().getString("type"))) {

                    ScanCallbackRegistry.getInstance().dispatch(etInputCode.getText().toString());
                    back();
                    return;

                }


                // Blocks a second request while one is pending. enableStart makes the button
                // clickable again.
                btnStart.setClickable(false);
                ((RunPresenter) presenter).fetchUserInfo(etInputCode.getText().toString());


                break;
            case R.id.btn_open_scanner:
            case R.id.tv_open_scanner:


                // The same "type" check picks the scanner variant: with it, ScannerFragment gets
                // "call", and without it, it gets no argument.
                if (ObjectUtils.isNotEmpty(getArguments().getString("type"))) {

                    startFragmentWithPop(ScannerFragment.newInstance("call"));
                    return;

                }


                startFragmentWithPop(ScannerFragment.newInstance());
                break;
        }


    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public void openDeductBalance(String sn) {
        startFragmentWithPop(DeductBalanceFragment.newInstance(sn));
    }

    @Override
    public void showStartFailed() {
        // Hides the keyboard before the failure screen opens, so the keyboard does not stay on top
        // of it.
        hideSoftInput();
        startFragmentWithPop(OpenFailedFragment.newInstance(234));
    }

    /**
     * The device code is stored as sn_code, marked in use, and passed to RunningEstateActivity.
     */
    @Override
    public void onRunStarted(String sn) {


        PrefsUtils.putValue(activity, "sn_code", sn);
        DeviceRefreshEvent.post(DeviceStatus.使用中);

        Intent intent = new Intent(activity, RunningEstateActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
        // Finishing after starting RunningEstateActivity means back from there does not return to
        // code entry.
        finishActivity();


    }

    /**
     * Opens Recharge2Activity with type 666, the device code and the duration id. This fragment
     * stays open.
     */
    @Override
    public void openRecharge(String sn, String durationId) {
        Intent intent = new Intent(activity, Recharge2Activity.class);
        intent.putExtra("type", 666);
        intent.putExtra("sn", sn);
        intent.putExtra("id", durationId);
        startActivity(intent);


    }

    @Override
    public void enableStart() {

        btnStart.setClickable(true);
    }
}
