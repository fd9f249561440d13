/*
 * Shows the price and duration of a session for the device code passed in, and lets the user
 * either recharge or start paying. loadData asks PayStartCostPresenter for the cost, which comes
 * back through showCostData or the empty and error callbacks. The balance labels read the current
 * user and refresh on BalanceUpdateEvent. Starting compares balance with price: too little opens
 * BottomPayTypeDialog for the difference, and enough leads through the insurance check to
 * StartCostFragment.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.android.suipaoandroid.constant.InsuranceStatus;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.contract.PayStartCostView;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.presenter.PayStartCostPresenter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomPayTypeDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.InsuranceHintDialog;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.DecimalMath;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PayStartCostFragment extends BaseFragment
        implements PayStartCostView, BottomPayTypeDialog.OnPayTypeSelectedListener {
    @Bind(R.id.tv_consume_money_1)
    TextView tvConsumeMoney1;
    @Bind(R.id.tv_consume_duration)
    TextView tvConsumeDuration;
    @Bind(R.id.tv_balance_1)
    TextView tvBalance1;
    @Bind(R.id.tv_consume_money_2)
    TextView tvConsumeMoney2;
    @Bind(R.id.tv_balance_2)
    TextView tvBalance2;
    @Bind(R.id.tv_result_money)
    TextView tvResultMoney;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    /**
     * Set only by showCostData; startCost and showInsuranceHint read it, so the cost must have
     * loaded first.
     */
    private DurationBean.DataBean dataBean;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static PayStartCostFragment newInstance(String snCode) {
        Bundle args = new Bundle();
        // The code is kept under "SN" and read back in showInsuranceHint to pass on to
        // StartCostFragment.
        args.putString("SN", snCode);
        PayStartCostFragment fragment = new PayStartCostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PayStartCostPresenter newPresenter() {
        return new PayStartCostPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_pay_start_cost;
    }

    @Override
    public void loadData() {
        // Calls the base implementation before asking the presenter for the cost.
        super.loadData();
        ((PayStartCostPresenter) presenter).loadCost();
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .setTitle("支付页面")
                .setLeftButton(
                        true,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                back();
                            }
                        }
                )
                .build();
        // Fills the balances from the stored user info before subscribing, so the labels are set
        // even if no event arrives.
        updateBalance();
        // The guard avoids registering twice, which EventBus rejects; onDestroyView unregisters,
        // pairing the subscription with the view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 更新用户余额
     */
    public void updateBalance() {
        // Both labels show the same value via String.valueOf, e.g. 12.5 shows as "12.5".
        double balance = UserManager.getInstance().getUserInfo().getMoney();
        tvBalance1.setText(String.valueOf(balance));
        tvBalance2.setText(String.valueOf(balance));
    }

    /**
     * Refreshes both balance labels on the main thread whenever a BalanceUpdateEvent is posted, for
     * example after a recharge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryMoney(BalanceUpdateEvent event) {
        updateBalance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribed with the view so retryMoney never touches released labels.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.btn_recharge, R.id.btn_start_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // Opens the recharge screen without requesting a result; the balance labels update
                // through BalanceUpdateEvent instead.
                start(Recharge2Fragment.newInstance(999, "", ""));
                break;
            case R.id.btn_start_cost:
                startCost();
                break;
        }
    }

    /**
     * 开始扣费前，先判断余额是否大于等于当前费用
     */
    public void startCost() {
        // The price arrives as a string and is parsed here. Example: price "8" and balance 5 fall
        // short, so the dialog is created for DecimalMath.subtract(8, 5). A balance of 8 or more
        // goes on to the insurance check.
        double cost = Double.valueOf(dataBean.getPrice());
        double balance = UserManager.getInstance().getUserInfo().getMoney();
        if (DecimalMath.compare(balance, cost) > -1) {
            showInsuranceHint();
        } else {
            BottomPayTypeDialog dialog = BottomPayTypeDialog
                    .newInstance(DecimalMath.subtract(cost, balance));
            dialog.show(getFragmentManager(), BottomPayTypeDialog.class.getName());
            dialog.setListener(this);
        }
    }

    public void showInsuranceHint() {
        // An unfilled insurance status stops the flow at a hint dialog; any other status goes
        // straight to StartCostFragment with the device code and the loaded cost.
        if (UserManager.getInstance().getUserInfo().getInsuranceStatus()
                == InsuranceStatus.未填写.getValue()) {
            InsuranceHintDialog dialog = new InsuranceHintDialog();
            dialog.show(getFragmentManager(), InsuranceHintDialog.class.getName());
            dialog.setAttestationListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 200 is not inspected: onFragmentResult re-checks the insurance
                    // status for any returned result.
                    startForResult(InsuranceFragment.newInstance(), 200);
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PayStartCostPresenter) presenter).onInsuranceCancel();
                }
            });
        } else {
            start(StartCostFragment.newInstance(getArguments().getString("SN"), dataBean));
        }
    }

    @Override
    public void onPayTypeSelected(PayType payType, double cost) {
        ((PayStartCostPresenter) presenter).pay(payType, cost);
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
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void onInsuranceUpdated() {
        // Runs the insurance check again, so an updated status now leads on to StartCostFragment.
        showInsuranceHint();
    }

    @Override
    public void showEmpty() {
        basicEmptyView.showEmpty();
    }

    @Override
    public void showCostData(DurationBean.DataBean dataBean) {
        this.dataBean = dataBean;
        tvConsumeMoney1.setText(this.dataBean.getPrice());
        tvConsumeMoney2.setText(this.dataBean.getPrice());
        tvResultMoney.setText(this.dataBean.getPrice());
        // Duration is shown in minutes, e.g. a time length of 30 reads "30min".
        tvConsumeDuration.setText(this.dataBean.getTimeLong() + "min");
        // Switches from the empty or error state to the loaded content.
        basicEmptyView.showContent();
    }

    @Override
    public void hideEmpty() {
        // Puts the empty view into its error state.
        basicEmptyView.showError();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // If the insurance form was filled, the flow resumes at showInsuranceHint; otherwise the
        // user stays on this screen.
        if (UserManager.getInstance()
                .getUserInfo()
                .getInsuranceStatus() != InsuranceStatus.未填写.getValue()) {
            showInsuranceHint();
        }
    }
}
