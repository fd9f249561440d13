/*
 * Lets the user pick a recharge amount from a grid and pay for it. RechargePresenter loads the
 * amount list in loadData, hands back a RechargeAdapter through setAdapter, and drives the empty,
 * error and content states; it also holds the selected amount. The recharge button opens
 * BottomPayTypeDialog for that amount, and the chosen pay type goes back to the presenter. The
 * balance label is filled in initView and refreshed on each BalanceUpdateEvent while the view
 * exists.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.RechargeAdapter;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.view.RechargeView;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.presenter.RechargePresenter;
import com.mivoro.android.suipaoandroid.widget.ConflictGridView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomPayTypeDialog;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.base.BasicFragment;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends BasicFragment
        implements RechargeView, BottomPayTypeDialog.OnPayTypeSelectedListener {
    @Bind(R.id.gv_money_list)
    ConflictGridView gvMoneyList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.tv_remaining_sum)
    TextView tvRemainingSum;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Takes no arguments, so the bundle is left empty.
     */
    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RechargePresenter newPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("充  值")
                .build();
        // Read once here; later changes arrive through BalanceUpdateEvent.
        double balance = UserManager.getInstance().getUserInfo().getMoney();
        tvRemainingSum.setText(String.valueOf(balance));
        // Guarded because EventBus refuses a second registration of the same subscriber;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes with the view so retryMoney does not write to a released label.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryMoney(BalanceUpdateEvent event) {
        // Re-reads the balance from UserManager rather than from the event, so the label shows
        // whatever the user info holds at that moment.
        double balance = UserManager.getInstance().getUserInfo().getMoney();
        tvRemainingSum.setText(String.valueOf(balance));
    }

    @Override
    public void initListener() {
        super.initListener();
        //充值协议点击
        findViewById(R.id.btn_protocol)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a bundled asset page in HotWebFragment; this button is wired here
                        // by hand, not through the ViewBinder.
                        delegate.start(HotWebFragment.newInstance(
                                "充值协议",
                                "file:///android_asset/recharge.html"));
                    }
                });
    }

    /**
     * Asks the presenter for the amount list; the grid gets its adapter later via setAdapter.
     */
    @Override
    public void loadData() {
        ((RechargePresenter) presenter).loadMoneyList();
    }

    @OnClick({R.id.btn_recharge})
    public void onViewClicked() {
        // A selected amount of 0 means nothing is picked, so only a toast is shown; otherwise the
        // dialog is opened for that amount.
        if (((RechargePresenter) presenter).getSelectedMoney() == 0) {
            ToastUtils.showToast(getContext(), "请选择充值金额");
        } else {
            BottomPayTypeDialog dialog = BottomPayTypeDialog
                    .newInstance(((RechargePresenter) presenter).getSelectedMoney());
            dialog.show(getFragmentManager(), BottomPayTypeDialog.class.getName());
            // This fragment receives the dialog's onPayTypeSelected callback.
            dialog.setListener(this);
        }
    }

    @Override
    public void showEmpty() {
        basicEmptyView.showEmpty();
    }

    @Override
    public void hideEmpty() {
        basicEmptyView.showContent();
    }

    @Override
    public void showError() {
        basicEmptyView.showError();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void setAdapter(RechargeAdapter presenter) {
        // The parameter is the adapter the presenter built; it replaces any adapter already on the
        // grid.
        gvMoneyList.setAdapter(presenter);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Only the pay type is passed on to RechargePresenter.pay.
     */
    @Override
    public void onPayTypeSelected(PayType payType, double cost) {
        ((RechargePresenter) presenter).pay(payType);
    }
}
