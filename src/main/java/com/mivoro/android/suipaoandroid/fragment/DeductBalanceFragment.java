/*
 * Lets the user pick a run duration and pay for it from the wallet balance, with a bottom sheet
 * for paying any shortfall, and then opens the running screen. lazyLoad asks PayPresenter for
 * durations, which come back through showDayDurations or showNightDurations and fill the grid.
 * loadData wires each adapter's price selection to updateMoney, which caches the price and balance
 * and shows the split. Tapping tv_now_pay goes to startDeduct, which either submits the order
 * directly or opens BottomPayTypeDialog, whose choice reaches the presenter's pay through
 * onPayTypeSelected. onPaid submits the order, and onRunStarted records the run and opens
 * InRunningActivity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.InRunningActivity;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.adapter.DeductDayAdapter;
import com.mivoro.android.suipaoandroid.adapter.DeductNightAdapter;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.model.FillStatus;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.presenter.PayPresenter;
import com.mivoro.android.suipaoandroid.view.DurationView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomPayTypeDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.DecimalMath;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额扣费
 */
public class DeductBalanceFragment extends BaseFragment implements DurationView, BottomPayTypeDialog.OnPayTypeSelectedListener {

    /**
     * dayAdapter serves adapterType 1 and nightAdapter serves 2. The list on screen is whichever
     * of showDayDurations or showNightDurations ran last.
     */
    private DeductDayAdapter dayAdapter;
    private DeductNightAdapter nightAdapter;
    /**
     * Price string from the last updateMoney call. It stays null until the user picks a duration,
     * and startDeduct parses it as a double.
     */
    private String selectedPrice;
    private String durationPrice;
    /**
     * Wallet balance cached by updateMoney. startDeduct compares against this value rather than
     * reading the user info again.
     */
    private double balance;
    private List<DurationBean.DataBean> durations;
    /**
     * Taken from the active adapter on each tv_now_pay click, where -1 stands for no selection.
     */
    private int selectedPosition;
    private static final int REQUEST_CODE = 200;
    @Bind(R.id.tv_money_value)
    TextView tvMoneyValue;
    @Bind(R.id.tv_balance_deduction)
    TextView tvBalanceDeduction;
    @Bind(R.id.tv_money_result)
    TextView tvMoneyResult;
    @Bind(R.id.rv_duration_list)
    RecyclerView rvDurationList;
    /**
     * Stays 0 until a duration list arrives, so the default branch in onViewClicked then treats
     * the tap as having no selection.
     */
    private int adapterType;

    @Override
    public BasePresenter createPresenter() {
        // The presenter created here is cast back to PayPresenter wherever durations, payment or
        // the cost record are requested.
        return buildPresenter();
    }

    /**
     * 获取Fragment实例
     *
     * @param sn sn
     * @return fragment
     */
    public static DeductBalanceFragment newInstance(String sn) {
        // The "SN" key is read back in submitOrder and onRunStarted, so the spelling must match.
        Bundle args = new Bundle();
        args.putString("SN", sn);
        DeductBalanceFragment fragment = new DeductBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PayPresenter buildPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_balance_deduct;
    }

    @Override
    public void initData() {
        // 初始化页面标题
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back button opens Main2Activity explicitly and finishes this
                        // activity rather than popping the fragment.
                        Main2Activity.launch(activity);
                        finishActivity();
                    }
                })
                .setTitle("支付页面")
                .build();
        durations = new ArrayList<>();
        // Two-column grid. The adapter is attached later, when a duration list arrives.
        rvDurationList.setLayoutManager(new GridLayoutManager(activity, 2));
        // Both adapters exist before loadData sets their price listeners and before either show
        // method attaches one.
        dayAdapter = new DeductDayAdapter(getContext());
        nightAdapter = new DeductNightAdapter(getContext());
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 重置钱包余额
     *
     * @param event BalanceUpdateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryMoney(BalanceUpdateEvent event) {
        // Runs on the main thread, as the subscription requests. It shows the selected price as
        // fully deducted and nothing left to pay.
        tvMoneyValue.setText(selectedPrice);
        tvBalanceDeduction.setText("￥-" + selectedPrice);
        tvMoneyResult.setText("￥ 0");
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        ((PayPresenter) presenter).loadDurations();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both listeners go to updateMoney, so whichever list is on screen drives the amounts
        // shown.
        dayAdapter.setOnPriceSelectedListener(new DeductDayAdapter.PriceSelectListener() {
            @Override
            public void onPriceSelected(String price) {
                updateMoney(price);
            }
        });
        nightAdapter.setOnPriceSelectedListener(new DeductNightAdapter.PriceSelectListener() {
            @Override
            public void onPriceSelected(String price) {
                updateMoney(price);
            }
        });
    }

    /**
     * 切换金额
     *
     * @param money 价格
     */
    private void updateMoney(String money) {
        // The balance is read fresh on each selection and cached for startDeduct.
        balance = UserManager.getInstance().getUserInfo().getMoney();
        selectedPrice = money;
        tvMoneyValue.setText("￥" + money);
        // A strict comparison. A balance of 5 against a price of 5 takes the else branch and shows
        // ￥0.0. A balance of 3 against 5 shows -3.0 deducted and ￥2.0 still to pay.
        if (balance > Double.parseDouble(money)) {
            tvBalanceDeduction.setText("￥-" + money);
            tvMoneyResult.setText("￥ 0");
        } else {
            tvBalanceDeduction.setText("￥ -" + String.valueOf(balance));
            tvMoneyResult.setText("￥" + String.valueOf(Double.parseDouble(money) - balance));
        }
    }

    @OnClick({R.id.iv_query, R.id.tv_now_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now_pay:
                // The position is read from the adapter currently attached, as recorded by
                // adapterType.
                switch (adapterType) {
                    case 1:
                        selectedPosition = dayAdapter.getSelectedPosition();
                        break;
                    case 2:
                        selectedPosition = nightAdapter.getSelectedPosition();
                        break;
                    default:
                        selectedPosition = -1;
                        break;
                }
                // -1 means nothing is selected, or no duration list has arrived yet.
                if (selectedPosition != -1) {
                    startDeduct();
                } else {
                    showMessage("请选择跑步时间");
                }
                break;
        }
    }

    /**
     * 开始扣款
     */
    private void startDeduct() {
        // Nothing happens when no user info is loaded.
        if (ObjectUtils.isNotNull(UserManager.getInstance().getUserInfo())) {
            // This uses >=, so a balance of exactly 5 against a price of 5 goes straight to
            // submitOrder with no payment dialog. A balance of 3 against a price of 5 opens the
            // dialog for 2.0.
            if (balance >= Double.parseDouble(selectedPrice)) {
                // 余额扣款
                submitOrder();
            } else {
                BottomPayTypeDialog dialog = BottomPayTypeDialog.newInstance(Double.parseDouble(selectedPrice) - balance);
                // The listener is set after show, and the dialog's choice returns through
                // onPayTypeSelected.
                dialog.show(getFragmentManager(), BottomPayTypeDialog.class.getName());
                dialog.setListener(this);
            }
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
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public void onPaid() {
        // Once the shortfall is paid, the order is submitted the same way as a balance-only
        // payment.
        submitOrder();
    }

    @Override
    public void onRunStarted() {
        // 跑步模式
        DeviceRefreshEvent.post(DeviceStatus.使用中);
        // The device serial from the arguments is kept in preferences under "sn_code".
        PrefsUtils.putValue(activity, "sn_code", (String) getArguments().get("SN"));
        // 余额更新
        DurationBean.DataBean durationBean = getSelectedDuration();
        // getSelectedDuration returns null when the adapter picked by the current hour has no
        // selection. In that case no balance change is sent and countTime stays the same, but the
        // running screen still opens.
        if (durationBean != null) {
            durationPrice = durationBean.getPrice();
            // The balance change passed on is 0 minus the duration's price.
            BalanceUpdateEvent.updateBalance(DecimalMath.subtractStrings("0", durationPrice));
        }

        // 进入跑步页面
        int countTime = (int) PrefsUtils.getValue(activity, "countTime", 0);
        if (durationBean != null) {
            PrefsUtils.putValue(activity, "countTime", countTime + (durationBean.getTimeLong() * 60 * 1000));
        }
        // The same serial goes to InRunningActivity as "sn", and finishing this activity keeps
        // back from returning to the payment page.
        Intent intent = new Intent(activity, InRunningActivity.class);
        intent.putExtra("sn", (String) getArguments().get("SN"));
        startActivity(intent);
        finishActivity();
    }

    @Override
    public void showDayDurations(List<DurationBean.DataBean> durations) {
        // Records which adapter is attached so that onViewClicked reads the selection from the
        // right one.
        adapterType = 1;
        rvDurationList.setAdapter(dayAdapter);
        dayAdapter.setDataList(durations);
    }

    @Override
    public void showNightDurations(List<DurationBean.DataBean> durations) {
        adapterType = 2;
        rvDurationList.setAdapter(nightAdapter);
        nightAdapter.setDataList(durations);
    }

    /**
     * 获取选中的价格
     * 提交订单
     */
    public void submitOrder() {
        // The selection is looked up by the current hour, not by adapterType. startCostRecord then
        // receives the serial from the arguments and the chosen duration's id.
        DurationBean.DataBean durationBean = getSelectedDuration();
        if (ObjectUtils.isNotNull(durationBean)) {
            ((PayPresenter) presenter).startCostRecord((String) getArguments().get("SN"), durationBean.getId());
        } else {
            showMessage("价格为空");
        }
    }

    /**
     * The money value is the shortfall that startDeduct passed to the dialog.
     */
    @Override
    public void onPayTypeSelected(PayType payType, double money) {
        ((PayPresenter) presenter).pay(payType, money);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // requestCode and resultCode are not checked, so any returning result reaches the
        // insurance check below.
        super.onFragmentResult(requestCode, resultCode, data);
        // 已填写保险信息时提交订单
        if (!UserManager.getInstance().getUserInfo().getInsuranceStatus().equals(FillStatus.未填写.getCode())) {
            submitOrder();
        }
    }

    /**
     * 获取当前选择的Duration
     *
     * @return DurationBean.DataBean
     */
    private DurationBean.DataBean getSelectedDuration() {
        // Hours 1 to 17 and hour 23 pick the day adapter, while hours 0 and 18 to 22 pick the
        // night adapter. At 00:30 the hour is 0, which fails hour > 0, so the night list is used.
        // At 23:10 the hour is 23, which passes hour > 22, so the day list is used.
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int selectType = 2;
        if (hour < 18 && hour > 0) {
            selectType = 1;
        }
        if (hour > 22) {
            selectType = 1;
        }
        // Returns that adapter's selected item, which may be null when it has no selection.
        return (selectType == 1) ? dayAdapter.getSelectedItem() : nightAdapter.getSelectedItem();
    }
}
