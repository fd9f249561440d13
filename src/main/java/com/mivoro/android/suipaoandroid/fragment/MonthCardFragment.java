/*
 * Lets the user buy a month card. It shows the user's current month-card status and the purchase
 * rules, lists card prices from MonthCardPresenter in a two-column grid, and opens a
 * BottomCardPayDialog for the selected price. The presenter drives the screen through the
 * MonthCardView callbacks (loading, adapter, empty and pay-button state). The dialog reports the
 * chosen payment back through onPayConfirmed, which hands it to the presenter with the selected
 * card id. lazyLoad starts the price fetch, and loadData wires the pay button.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.MonthCardAdapter;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.ValueEvent;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.android.suipaoandroid.presenter.MonthCardPresenter;
import com.mivoro.android.suipaoandroid.view.MonthCardView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomCardPayDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomPayTypeDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

public class MonthCardFragment extends BaseFragment implements MonthCardView, BottomCardPayDialog.CardPayListener {

    @Bind(R.id.tv_continuous_days)
    TextView tvContinuousDays;
    @Bind(R.id.tv_surplus_days)
    TextView tvSurplusDays;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.tv_pay_card)
    TextView tvPayCard;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rv_card_price_list)
    RecyclerView rvCardPriceList;

    /**
     * Holds the most recently opened pay dialog so the back handler can close it; it stays null
     * until the first dialog opens.
     */
    private BottomCardPayDialog payDialog;


    public static MonthCardFragment newInstance() {

        Bundle args = new Bundle();

        MonthCardFragment fragment = new MonthCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return createMonthCardPresenter();
    }

    public MonthCardPresenter createMonthCardPresenter() {
        return new MonthCardPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_card_month;
    }

    @Override
    public void initData() {
        super.initData();
        // The pay button starts disabled; disablePay disables it and enablePay enables it
        // again.
        tvPayCard.setEnabled(false);
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("月卡购买")
                .build();
        tvContent.setText("" +
                "1、月卡（一个月按照30天计费）购买后立即生效，\n" +
                "  使用中不限跑步机使用次数和单次使用时长 \n" +
                "2、月卡可重复购买，购买后天数自动增加 \n" +
                "3、成功购买月卡后，费用不予退还 \n" +
                "4、仅限共享跑步机使用");

        // With no user info none of the status views are changed, and when the card flag is 1 but
        // either date is missing the layout's default texts stay.
        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(user)){
            if (user.getMonthcart_able()==1){
                if (ObjectUtils.isNotNull(user.getMonthcart_end_date())&&ObjectUtils.isNotNull(user.getMonthcart_start_date())){
                    int days = user.getMonthcartLongestTime();
                    tvContinuousDays.setText("最高连续使用"+days+"天");

                    long surplus = DateUtils.daysUntil(user.getMonthcart_end_date());
                    tvSurplusDays.setText(surplus+"天");
                }
            }else {
                SpannableString string =new SpannableString("免费畅跑\n不限时长");
                // The span covers indices 0 to 2 exclusive, so the first two characters take
                // colour #FB484A; INCLUSIVE_EXCLUSIVE means text inserted at the start would take
                // the colour but text added at index 2 would not.
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#FB484A")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContinuousDays.setText(string);
                // Without an active card both remaining-days views are hidden.
                tvSurplusDays.setVisibility(View.GONE);
                tvSurplus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        ((MonthCardPresenter) presenter).loadMonthCards();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Clicks reach showPayDialog only while enablePay has left the button enabled.
        tvPayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
    }

    private void showPayDialog(){
        // Nothing opens until the presenter has a selected price. The price string is parsed as a
        // double, e.g. "30" becomes 30.0, and is passed with the presenter's balance check to the
        // dialog.
        if (ObjectUtils.isNotNull(((MonthCardPresenter)presenter).getSelectedPrice())){
            payDialog = BottomCardPayDialog.newInstance(Double.parseDouble(((MonthCardPresenter)presenter).getSelectedPrice()),((MonthCardPresenter)presenter).isBalanceEnough());
            payDialog.show(getFragmentManager(), BottomPayTypeDialog.class.getName());
            // The listener makes the dialog's confirmation call onPayConfirmed here.
            payDialog.setCardPayListener(this);
        }

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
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
    public void setAdapter(MonthCardAdapter adapter) {
        rvCardPriceList.setLayoutManager(new GridLayoutManager(activity,2));
        rvCardPriceList.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Stores two preference values, posts a ValueEvent and then leaves this screen.
        PrefsUtils.putValue(activity,"dialoghome",2);
        PrefsUtils.putValue(activity,"dialoghomelose",110);
        ValueEvent.post();
        back();
    }

    /**
     * This screen has nothing to stop when refreshing finishes.
     */
    @Override
    public void stopRefreshing() {
    }

    @Override
    public void disablePay() {
        tvPayCard.setEnabled(false);
    }

    @Override
    public void enablePay() {
        tvPayCard.setEnabled(true);
    }


    @Override
    public boolean onBackPressedSupport() {
        // Any open pay dialog is dismissed and the fragment leaves; returning true marks the back
        // press as handled here.
        if (ObjectUtils.isNotNull(payDialog)){
            payDialog.dismiss();
        }
        back();
        return true;
    }

    @Override
    public void onPayConfirmed(PayType payType, double rechargeValue) {
        String id  = ((MonthCardPresenter)presenter).getSelectedId();
        // Without a selected card id the confirmed payment is dropped; otherwise the pay type,
        // amount and id go to the presenter.
        if (ObjectUtils.isNotNull(id))
            ((MonthCardPresenter)presenter).pay(payType,rechargeValue,id);
    }
}
