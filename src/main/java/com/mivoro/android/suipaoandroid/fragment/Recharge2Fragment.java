/*
 * Recharge screen where the user picks an amount and a payment method, after which the order is
 * handed to RechargePresenter. The fragment acts as the RechargeView: the presenter pulls its
 * inputs through the getters (selected amount and id from the adapter; sn, id and type from the
 * arguments) and pushes results back through showRechargeList, showRechargeResult, onRunStarted
 * and showStartFailed. initData sets Alipay as the default, builds the grid and requests the
 * amount list, and loadData then keeps payType in step with the radio group. A pay tap needs a
 * payment method and a selected amount before requestPayOrder is called.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.RechargeView;
import com.mivoro.android.suipaoandroid.activity.RunningEstateActivity;
import com.mivoro.android.suipaoandroid.adapter.Recharge2Adapter;
import com.mivoro.android.suipaoandroid.baen.RechargeListBean;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.model.LargessUpdate;
import com.mivoro.android.suipaoandroid.presenter.RechargePresenter;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Recharge2Fragment extends BaseFragment implements RechargeView {
    @Bind(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @Bind(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @Bind(R.id.rg_pay_way)
    RadioGroup rgPayWay;

    /**
     * 1 = Alipay, 2 = WeChat Pay
     */
    private int payType;

    @Bind(R.id.rv_recharge)
    RecyclerView rvRecharge;
    /**
     * Holds the amount grid and the current selection that getRechargeId and getMoney report.
     */
    private Recharge2Adapter adapter;
    private static final int PAY_TYPE_ALI = 1;
    /**
     * Machine code from the arguments, returned by getSn and passed on to the running screen.
     */
    private String sn;

    private static final int PAY_TYPE_WECHAT = 2;
    /**
     * Value stored under "id" in the arguments, returned to the presenter by getDurationId.
     */
    private String id;
    List<RechargeListBean.DataBean> rechargeList;
    /**
     * Value of the "type" argument, returned by getType.
     */
    private int type;


    /**
     * All three values go into the bundle under the keys that initArguments reads back.
     */
    public static Recharge2Fragment newInstance(int type, String sn, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sn", sn);
        bundle.putString("id", id);
        Recharge2Fragment fragment = new Recharge2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter receives this fragment as its view so it can call the getters and result
     * methods below.
     */
    public RechargePresenter newPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_2_recharge;
    }

    @Override
    public void initData() {
        // The default matches the checked button, so a pay tap works without touching the radio
        // group.
        payType = PAY_TYPE_ALI;
        rbAliPay.setChecked(true);
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button closes the whole activity, not only this fragment, after
                        // calling addLargessMoney with 0.0.
                        LargessUpdate.addLargessMoney(0.0);
                        finishActivity();
                    }
                }).setTitle("充值").build();

        rechargeList = new ArrayList<RechargeListBean.DataBean>();
        // The amounts are laid out in two columns.
        rvRecharge.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new Recharge2Adapter(activity);
        // The adapter must be in place before the list request, because showRechargeList writes
        // into it.
        rvRecharge.setAdapter(adapter);
        ((RechargePresenter) presenter).loadRechargeList();
    }

    @Override
    public void loadData() {
        super.loadData();
        // payType follows the radio group only through this listener; a checked id other than the
        // two buttons leaves it unchanged.
        rgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wechat_pay:
                        payType = PAY_TYPE_WECHAT;
                        break;
                    case R.id.rb_ali_pay:
                        payType = PAY_TYPE_ALI;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_pay, R.id.tv_report_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // payType is 0 only when no method has been set; because initData sets a default,
                // this acts as a guard.
                if (payType == 0) {
                    showMessage("请选择付款方式");
                    return;
                }
                // -1 is the adapter's no-selection value, so no order is requested until an amount
                // is picked.
                if (adapter.getSelectedPosition() != -1) {
                    ((RechargePresenter) presenter).requestPayOrder(payType);
                } else {
                    showMessage("请选择充值金额");
                }
                break;
            case R.id.tv_report_click:
                // Opens the recharge agreement as a web page on top of this screen.
                startFragment(HotWebFragment.newInstance("充值协议", "http://wap.treadmill.example/html/protocol_recharge.html"));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The cast unboxes, so a bundle without "type" would throw here; newInstance writes all
        // three keys.
        type = (int) bundle.get("type");
        sn = (String) bundle.get("sn");
        id = (String) bundle.get("id");
    }

    @Override
    public void finishView() {
        finishActivity();
    }

    /**
     * Stores the presenter's code under "sn_code" and posts the in-use device status. It then
     * opens the running screen with this fragment's own sn rather than snCode, and closes the
     * current activity.
     */
    @Override
    public void onRunStarted(String snCode) {
        PrefsUtils.putValue(activity, "sn_code", snCode);
        DeviceRefreshEvent.post(DeviceStatus.使用中);
        Intent intent = new Intent(activity, RunningEstateActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
        finishActivity();
    }

    /**
     * Both getters read the adapter's current selection, which onViewClicked has checked is set
     * before an order is requested.
     */
    @Override
    public String getRechargeId() {
        return adapter.getSelectedId();
    }

    @Override
    public double getMoney() {
        return adapter.getSelectedRecharge();
    }

    @Override
    public String getDurationId() {
        return id;
    }

    @Override
    public String getSn() {
        return sn;
    }

    @Override
    public void showRechargeResult(int payState, int type, String sn, String durationId) {
        // Opens the result page and pops this one, passing on the state and identifiers that the
        // presenter supplies.
        startFragmentWithPop(RechargeStateFragment.newInstance(payState, type, sn, durationId));
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showRechargeList(List<RechargeListBean.DataBean> rechargeList) {
        // The list arrives from the presenter after loadRechargeList and goes straight into the
        // adapter.
        adapter.setData(rechargeList);
    }

    @Override
    public void showStartFailed() {
        startFragmentWithPop(OpenFailedFragment.newInstance(234));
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
    public void showMessage(String mesages) {
        ToastUtils.showToast(MyApplication.getInstance(), mesages);
    }
}
