/*
 * Shows the wallet page: balance, red-packet total, deposit state and month-card status, with
 * entries for recharge, month-card payment, red packets, gift codes and the deposit. lazyLoad and
 * four EventBus handlers each call loadUserInfo and loadRedPacket. Both fetch from the server and
 * write the results into the bound views, and the user info is also stored in UserManager, where
 * the deposit click reads it. The monthCardRemind flag carries state from an event to a later
 * user-info answer: only cardPay sets it, and it is cleared once the reminder dialog shows.
 * initData registers the fragment with EventBus, and onDestroyView unregisters it.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.Recharge2Activity;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.NotUseRadBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.event.DeviceEvent;
import com.mivoro.android.suipaoandroid.event.ValueEvent;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.model.LargessUpdate;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.MonthCardDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Wallet2Fragment extends BaseFragment {
    /**
     * These fields are filled by Wallet2Fragment$$ViewBinder.bind and set back to null by its
     * unbind, so the response callbacks check them for null before writing.
     */
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_red_packet)
    TextView tvRedPacket;
    @Bind(R.id.tv_pledge)
    TextView tvPledge;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.tv_continuous_days)
    TextView tvContinuousDays;
    @Bind(R.id.tv_surplus_days)
    TextView tvSurplusDays;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.tv_card_pay)
    TextView tvCardPay;
    @Bind(R.id.tv_free)
    TextView tvFree;
    @Bind(R.id.rl_month_card_guide)
    RelativeLayout rlMonthCardGuide;
    @Bind(R.id.tv_month_card_guide)
    TextView tvMonthCardGuide;
    @Bind(R.id.rl_red_packet)
    RelativeLayout rlRed;
    @Bind(R.id.rl_gift_code)
    RelativeLayout rlGiftCode;
    @Bind(R.id.rl_pledge)
    RelativeLayout rlPledge;

    /**
     * Set by cardPay and cleared by the other three event handlers or right after the reminder
     * dialog is shown, so each time it is set the dialog appears at most once.
     */
    private boolean monthCardRemind;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments back.
     */
    public static Wallet2Fragment newInstance() {
        Bundle args = new Bundle();
        Wallet2Fragment fragment = new Wallet2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The color state list comes from resources through the activity's base context and colors
        // the right-hand 明细 text, which opens the recharge details page.
        ColorStateList mRed = activity.getBaseContext().getResources().getColorStateList(R.color.new_text_red);
        new TitleBarBuilder(this).showBack(true).setTitle("我的钱包").setRightText("明细", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFragment(RechargeDetailsFragment.newInstance());
            }
        }, mRed).build();
        // The month-card guide row is hidden before any data arrives.
        rlMonthCardGuide.setVisibility(View.GONE);
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, so the isRegistered
            // check stops a repeated initData from failing.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_2_wallet;
    }

    @Override
    public void lazyLoad() {
        // Runs the base class's lazy load first, then starts both requests; each answer updates
        // its own views when it arrives.
        super.lazyLoad();
        loadUserInfo();
        loadRedPacket();
    }

    @OnClick({R.id.tv_pay, R.id.tv_card_pay, R.id.rl_red_packet, R.id.rl_gift_code, R.id.rl_pledge})
    public void onViewClicked(View view) {
        // The case labels match the ids bound to onViewClicked in the view binder; a view with any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.tv_pay:
                // Opens Recharge2Activity with type 999 and empty sn, id and durationId extras;
                // Recharge2Activity decides what these values mean.
                Intent intent = new Intent(activity, Recharge2Activity.class);
                intent.putExtra("type", 999);
                intent.putExtra("sn", "");
                intent.putExtra("id", "");
                intent.putExtra("durationId", "");
                startActivity(intent);
                break;
            case R.id.tv_card_pay:
                // 月卡支付
                startFragment(MonthCardFragment.newInstance());
                break;
            case R.id.rl_red_packet:
                // 我的红包
                startFragment(MyPacketFragment.newInstance());
                break;
            case R.id.rl_gift_code:
                // 礼品卡兑换码
                startFragment(ExchangeCodeFragment.newInstance());
                break;
            case R.id.rl_pledge:
                // Reads the user info stored by loadUserInfo: deposit 0 opens PledegFragment, and
                // any other value opens the web page titled 押金说明.
                if (UserManager.getInstance().getUserInfo().getDeposit()==0){
                    startFragment(PledegFragment.newInstance());
                }else{
                    startFragment(HotWebFragment.newInstance("押金说明", "http://wap.company.example/html/protocol_deposit.html", "yajin"));
                }
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the loads, and any view work that
     * follows, start there even when the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryMoney(BalanceUpdateEvent event) {
        // Clears the reminder flag before reloading, so the refreshed month-card status appears
        // without the remaining-days dialog unless a ValueEvent sets the flag first.
        monthCardRemind = false;
        loadUserInfo();
        loadRedPacket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryPacket(LargessUpdate event) {
        monthCardRemind = false;
        loadUserInfo();
        loadRedPacket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryDeposit(DeviceEvent event) {
        monthCardRemind = false;
        loadUserInfo();
        loadRedPacket();
    }

    /**
     * 月卡支付后刷新，并提醒一次月卡剩余天数
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardPay(ValueEvent event) {
        // Setting the flag before the reload lets the next user-info answer show the
        // remaining-days dialog, but only if the card is active, both dates are present and the
        // view is still bound.
        monthCardRemind = true;
        loadUserInfo();
        loadRedPacket();
    }

    /**
     * 注销EventBus
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check mirrors the guard used when registering in initData, and
        // unregistering here stops events from reaching a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Builds the absolute URL from a relative path; requestWithAuth sends the request, and the
        // data callback parses the reply.
        String mUrl = UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo");
        HttpRequest.newBuilder().url(mUrl)
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserInfoBean bean = UserInfoBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean.getData())) {
                            UserInfoBean.DataBean userInfo = bean.getData();
                            if (ObjectUtils.isNotNull(userInfo)) {
                                // Storing the info here lets onViewClicked decide the deposit
                                // click without making another request.
                                UserManager.getInstance().setUserInfo(userInfo);
                                double money = userInfo.getMoney(); // 余额
                                // The answer can arrive after the binder's unbind has nulled the
                                // field, so the write checks first; for example, money 12.5 shows
                                // as 12.5元.
                                if (ObjectUtils.isNotNull(tvBalance)) {
                                    tvBalance.setText(String.valueOf(money) + "元");
                                }
                                int hasDeposit = userInfo.getDeposit(); // 是否付过押金
                                // Deposit values other than 0 and 1 leave the pledge text
                                // unchanged.
                                switch (hasDeposit) {
                                    case 0:
                                        // 0=>未支付押金
                                        if (ObjectUtils.isNotNull(tvPledge)) {
                                            tvPledge.setText("未交");
                                        }
                                        break;
                                    case 1:
                                        // 1=>已支付押金
                                        if (ObjectUtils.isNotNull(tvPledge)) {
                                            tvPledge.setText("已交");
                                        }
                                        break;
                                }

                                // monthcart_able:月卡状态，1=正在使用
                                // monthcart_end_date:到期时间
                                int monthCardAble = userInfo.getMonthcart_able();
                                // Value 1 takes the active-card branch; any other value takes the
                                // expired or never-bought branch below.
                                if (monthCardAble == 1) {
                                    // An active card without both dates updates nothing in this
                                    // branch, and neither does an answer that arrives after the
                                    // view is gone.
                                    if (isAdded() && ObjectUtils.isNotNull(tvContinuousDays) && ObjectUtils.isNotNull(userInfo.getMonthcart_start_date()) && ObjectUtils.isNotNull(userInfo.getMonthcart_end_date())) {
                                        // 距离开始日的天数
                                        long startDays = DateUtils.daysSince(userInfo.getMonthcart_start_date());
                                        tvContinuousDays.setVisibility(View.VISIBLE);
                                        tvSurplus.setVisibility(View.VISIBLE);
                                        tvSurplusDays.setVisibility(View.VISIBLE);
                                        tvCardType.setVisibility(View.VISIBLE);
                                        tvFree.setVisibility(View.GONE);
                                        // 连续使用转换天数
                                        tvContinuousDays.setText("已连续使用" + startDays + "天");
                                        // 距离到期日的天数
                                        long endDays = DateUtils.daysUntil(userInfo.getMonthcart_end_date());

                                        // With endDays 45 the card shows as in use and the
                                        // card-pay entry is hidden; with endDays 10 it shows as in
                                        // use and the card-pay entry is visible; endDays of 0 or
                                        // less matches neither case.
                                        if (endDays >= 30) {
                                            tvCardPay.setVisibility(View.GONE);
                                            tvSurplusDays.setTextColor(Color.parseColor("#FC4C43"));
                                            tvCardType.setBackgroundResource(R.drawable.shape_half_red);
                                            tvSurplusDays.setText(endDays + "天");
                                            tvCardType.setTextColor(Color.parseColor("#FFFFFF"));
                                            tvCardType.setText("使用中");
                                        } else if (endDays > 0) {
                                            tvCardPay.setVisibility(View.VISIBLE);
                                            tvSurplusDays.setTextColor(Color.parseColor("#FC4C43"));
                                            tvSurplusDays.setText(endDays + "天");
                                            tvCardType.setBackgroundResource(R.drawable.shape_half_red);
                                            tvCardType.setTextColor(Color.parseColor("#FFFFFF"));
                                            tvCardType.setText("使用中");
                                        }
                                        if (monthCardRemind) { // 只会提醒一次
                                            // The dialog receives the remaining days as a string
                                            // (endDays 12 is passed as "12") and is tagged with
                                            // MonthCardDialog's class name. Clearing the flag
                                            // right after it shows stops later answers from
                                            // showing it again.
                                            MonthCardDialog
                                                    .newInstance("pay_remind", String.valueOf(endDays))
                                                    .show(getFragmentManager(), MonthCardDialog.class.getName());
                                            monthCardRemind = false;
                                        }
                                    }
                                } else {
                                    // isAdded stops an answer that arrives after the fragment has
                                    // been detached from changing the page.
                                    if (isAdded()) {
                                        // If both dates are present, a card existed but is not
                                        // active, so it is shown as 已失效 with 0天 left; otherwise
                                        // the page shows the never-bought state.
                                        if (ObjectUtils.isNotNull(userInfo.getMonthcart_start_date()) && ObjectUtils.isNotNull(userInfo.getMonthcart_end_date())) {
                                            // 通过2个日期进行计算
                                            float secondsBetween = DateUtils.secondsBetween(userInfo.getMonthcart_start_date(), userInfo.getMonthcart_end_date());
                                            // Converts seconds to days and rounds to the nearest
                                            // day: 2592000 seconds gives 30.0, shown as 30, and
                                            // 129600 seconds gives 1.5, which Math.round turns
                                            // into 2.
                                            float v = 1.0f * secondsBetween / 86400.0F;
                                            long mDays = Math.round(v);
                                            tvContinuousDays.setText("已连续使用" + mDays + "天");
                                            tvFree.setVisibility(View.GONE);
                                            tvCardPay.setVisibility(View.VISIBLE);
                                            tvSurplus.setVisibility(View.VISIBLE);
                                            tvSurplusDays.setVisibility(View.VISIBLE);
                                            tvContinuousDays.setVisibility(View.VISIBLE);
                                            tvSurplusDays.setTextColor(Color.parseColor("#504758"));
                                            tvSurplusDays.setText("0天");
                                            tvCardType.setBackgroundResource(R.drawable.shape_half_gray);
                                            tvCardType.setTextColor(Color.parseColor("#FFFFFF"));
                                            tvCardType.setText("已失效");
                                        } else {
                                            // In the never-bought state the remaining-days pair
                                            // and the usage count are hidden, the free label and
                                            // the card-pay entry are shown, and the card type uses
                                            // the bordered style.
                                            tvFree.setVisibility(View.VISIBLE);
                                            tvCardPay.setVisibility(View.VISIBLE);
                                            tvSurplus.setVisibility(View.GONE);
                                            tvSurplusDays.setVisibility(View.GONE);
                                            tvCardType.setBackgroundResource(R.drawable.shape_half_boder);
                                            tvCardType.setTextColor(Color.parseColor("#FB484A"));
                                            tvCardType.setText("未购买");
                                            tvContinuousDays.setVisibility(View.GONE);
                                            // 免费畅跑 不限时长样式
                                            String free = "免费畅跑\n不限时长";
                                            SpannableString spannableString = new SpannableString(free);
                                            // Colors characters 0 and 1 (免费) with the same color
                                            // as the card-type text. INCLUSIVE_EXCLUSIVE means
                                            // text inserted at the start of the span takes the
                                            // color and text added at its end does not.
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB484A")), 0, 2, Spannable
                                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                                            tvFree.setText(spannableString);
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    // This request opens no progress dialog, so nothing needs closing when it
                    // completes.
                    @Override
                    public void onComplete() {
                    }
                })
                .build()
                .requestWithAuth();
    }

    /**
     * 获取红包数量
     */
    @SuppressLint("SetTextI18n")
    private void loadRedPacket() {
        // The progress dialog opened here is closed in onData on a usable answer and again in
        // onComplete, so it also closes when parsing yields null or the view is gone, as long as
        // onComplete runs.
        showProgressDialog();
        String mUrl = UrlBuilder.getInstance().getAbsoluteUrl("a/redPacket/getRedPacket");
        HttpRequest.newBuilder().url(mUrl)
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        NotUseRadBean bean = NotUseRadBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(tvRedPacket)) {
                            // The value of getData() is shown followed by 元.
                            tvRedPacket.setText(bean.getData() + "元");
                            dismissProgressDialog();
                        }

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        // Error and success messages from the request are both shown as toasts
                        // through showToast.
                        showToast(error);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        showToast(message);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                })
                .build()
                .requestWithAuth();
    }

    private void showToast(String error) {
        // The toast uses the application instance as its context, not the fragment's activity.
        ToastUtils.showToast(MyApplication.getInstance(), error);
    }
}
