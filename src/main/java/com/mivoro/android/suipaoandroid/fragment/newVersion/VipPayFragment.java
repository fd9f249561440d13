/*
 * Screen for buying VIP: it receives a string sn through its arguments, asks VipPresenter for the
 * VIP list when lazily loaded and shows it in a two-column grid. Paying is gated behind an
 * agreement switch. A pay tap opens BottomCardPayDialog with the presenter's sale price and
 * balance flag. The dialog calls back onPayConfirmed, which hands the pay type, amount, selected
 * VIP id and sn to the presenter. refreshList, a view callback, posts a flag event and leaves the
 * screen.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.VipListAdapter;
import com.mivoro.android.suipaoandroid.event.FlagEvent;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.presenter.VipPresenter;
import com.mivoro.android.suipaoandroid.view.VipListView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomCardPayDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomPayTypeDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class VipPayFragment extends BaseFragment<VipListView, VipPresenter> implements VipListView, BottomCardPayDialog.CardPayListener {
    private String sn;
    private BottomCardPayDialog payDialog;
    @Bind(R.id.rv_vip)
    RecyclerView rvVip;
    @Bind(R.id.iv_switch)
    ImageView ivSwitch;
    /**
     * Starts false, so paying is refused until the switch has been tapped once.
     */
    private boolean agreed;


    /**
     * Stores sn under the "sn" key, the same key initArguments reads back.
     */
    public static VipPayFragment newInstance(String sn) {
        Bundle args = new Bundle();
        args.putString("sn", sn);
        VipPayFragment pay = new VipPayFragment();
        pay.setArguments(args);
        return pay;
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_pay_vip;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        sn = bundle.getString("sn");
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("购买VIP")
                .build();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.loadVipList();
    }

    @OnClick({R.id.tv_pay, R.id.iv_switch, R.id.tv_to_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                if (agreed) {
                    showPayDialog();
                } else showMessage("同意会员协议之后方可购买");
                break;
            case R.id.iv_switch:
                // Both branches flip agreed; they differ only in the image the switch shows
                // afterwards, which is agree when agreed becomes true.
                if (agreed) {
                    agreed = !agreed;
                    ivSwitch.setImageResource(R.drawable.disagree);
                } else {
                    agreed = !agreed;
                    ivSwitch.setImageResource(R.drawable.agree);
                }

                break;
            case R.id.tv_to_protocol:
                startFragment(HotWebFragment.newInstance("示例会员服务协议","http://wap.app.example/html/protocol_vip.html"));
                break;
        }
    }



    private void showPayDialog() {

        // The dialog opens only when the presenter has a sale text; that text is parsed as a
        // double for the amount, so it has to be numeric.
        if (ObjectUtils.isNotNull(presenter.getSaleText())) {
            payDialog = BottomCardPayDialog.newInstance(Double.parseDouble(presenter.getSaleText()),presenter.isBalanceEnough());

            payDialog.show(getFragmentManager(), BottomPayTypeDialog.class.getName());
            // The listener is set after show, and this fragment's onPayConfirmed receives the
            // confirmed type and amount.
            payDialog.setCardPayListener(this);
        }

    }

    @Override
    public void setAdapter(VipListAdapter adapter) {

        rvVip.setLayoutManager(new GridLayoutManager(activity,2));
        rvVip.setAdapter(adapter);

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // Uses the application instance as context, not the fragment's activity.
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void refreshList() {
        // Signals other screens through FlagEvent with true, then leaves via back().
        FlagEvent.post(true);
        back();
    }

    @Override
    public void onPayConfirmed(PayType payType, double amount) {
        // Nothing is paid unless a VIP item is selected; with a null id the confirmation is
        // dropped without a message.
        String vipId = presenter.getSelectedVipId();
        if (ObjectUtils.isNotNull(vipId)) {
            presenter.pay(payType, amount, vipId, sn);
        }
    }
}
