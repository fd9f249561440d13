package com.mivoro.android.suipaoandroid.function.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Recharge2Activity;
import com.mivoro.android.suipaoandroid.activity.RunningEstateActivity;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.fragment.DeductBalanceFragment;
import com.mivoro.android.suipaoandroid.fragment.InputCodeFragment;
import com.mivoro.android.suipaoandroid.fragment.OpenFailedFragment;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.presenter.TreadmillScanPresenter;
import com.mivoro.android.suipaoandroid.view.LoginView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.ScannerQuestionDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * The treadmill QR scanner. The camera is the device's: whatever reads a code hands its text to
 * scan(String) while this screen shows. With a "type" argument ("call" mode) the text goes back
 * through ScanCallbackRegistry to the screen that opened the scanner and the scanner closes;
 * otherwise TreadmillScanPresenter reads the code and the run is started, paid for, or reported
 * as failed. The screen also leads to typing the code in and to help on where the code is.
 */
public class ScannerFragment extends BaseFragment<LoginView, TreadmillScanPresenter> implements LoginView {

    /**
     * The scanner on screen (between onResume and onPause), which scan() hands codes to.
     */
    private static ScannerFragment shown;

    /**
     * Only the first value is kept, as the "type" argument; with none, or an empty one, the
     * scanner starts runs itself.
     */
    public static ScannerFragment newInstance(String... types) {
        Bundle args = new Bundle();
        if (ObjectUtils.isNotEmpty(types) && types.length > 0 && ObjectUtils.isNotEmpty(types[0])) {
            args.putString("type", types[0]);
        }
        ScannerFragment fragment = new ScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the text of a scanned QR code to the scanner on screen (what the camera does on a
     * device). Returns false when no scanner is showing.
     */
    public static boolean scan(String text) {
        if (shown == null) {
            return false;
        }
        shown.onScanned(text);
        return true;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_scanner;
    }

    @Override
    public TreadmillScanPresenter createPresenter() {
        return new TreadmillScanPresenter(this);
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onBackPressed();
                    }
                })
                .setTitle("扫一扫")
                .build();
        findViewInRoot(R.id.tv_input_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithPop(InputCodeFragment.newInstance(getType()));
            }
        });
        findViewInRoot(R.id.tv_scan_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScannerQuestionDialog.newInstance().show(getFragmentManager(), ScannerQuestionDialog.class.getName());
            }
        });
    }

    /**
     * The price and duration a scanned start needs are loaded first.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (!isCallMode()) {
            presenter.loadDefaultPrice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shown == this) {
            shown = null;
        }
    }

    private String getType() {
        return getArguments().getString("type");
    }

    private boolean isCallMode() {
        return ObjectUtils.isNotEmpty(getType());
    }

    private void onScanned(String text) {
        if (isCallMode()) {
            ScanCallbackRegistry.getInstance().dispatch(text);
            back();
        } else {
            presenter.handleScanResult(text);
        }
    }

    /**
     * The run started on the treadmill: it is marked in use and its screen opens.
     */
    @Override
    public void onRunStarted(String sn) {
        PrefsUtils.putValue(activity, "sn_code", sn);
        DeviceRefreshEvent.post(DeviceStatus.使用中);
        Intent intent = new Intent(activity, RunningEstateActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
        finishActivity();
    }

    /**
     * A VIP treadmill's code: its running screen with the countdown opens.
     */
    @Override
    public void openRunning(String sn) {
        Intent intent = new Intent(activity, RunningEstateActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
        finishActivity();
    }

    /**
     * The balance does not cover the price: top up, then run (type 666).
     */
    @Override
    public void openRecharge(String sn, String durationId) {
        Intent intent = new Intent(activity, Recharge2Activity.class);
        intent.putExtra("type", 666);
        intent.putExtra("sn", sn);
        intent.putExtra("id", durationId);
        startActivity(intent);
    }

    /**
     * A treadmill paid per session (type "4"): choose the time and pay.
     */
    @Override
    public void openDeductBalance(String sn) {
        startFragmentWithPop(DeductBalanceFragment.newInstance(sn));
    }

    /**
     * The treadmill could not be started.
     */
    @Override
    public void showStartFailed() {
        startFragmentWithPop(OpenFailedFragment.newInstance(234));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * A family member's treadmill was added from its share code.
     */
    @Override
    public void navigateHome() {
        finishActivity();
    }

    /**
     * The user was logged in on the treadmill from its login code.
     */
    @Override
    public void onTreadmillLoggedIn() {
        finishActivity();
    }

    /**
     * The default price was loaded; the presenter keeps it, the scanner shows nothing for it.
     */
    @Override
    public void showCodeError(String price) {
    }

    @Override
    public void showPasswordError(String error) {
    }
}
