/*
 * Shows a recharge guide with the user's balance and month-card state, and sends the user on to
 * pay-per-use recharge or to buy a card. On lazy load, and again whenever a ValueEvent arrives, it
 * fetches user info, stores it in UserManager, and switches the card views among three looks:
 * active card with remaining days, card with dates but not active, and no card at all. The type,
 * sn and id arguments set by newInstance are forwarded to Recharge2Fragment, or used after a card
 * event: type 666 starts a run through a/cost/start and opens RunningEstateActivity, type 696
 * closes the activity. EventBus registration is made in initData and removed in onDestroyView.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import com.mivoro.android.suipaoandroid.activity.RunningEstateActivity;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.event.ValueEvent;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideMonthRechargeFragment extends BaseFragment {
    @Bind(R.id.tv_balance)
    TextView tvBalance;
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
    /**
     * Set only in cardPay and never cleared in this class; while true, each load that finds an
     * active card with both dates runs the type-specific follow-up.
     */
    private boolean rechargePending;

    /**
     * Arguments written here are read later by onViewClicked, loadUserInfo and startRunning, so a
     * fragment built without this factory has no arguments for them.
     */
    public static GuideMonthRechargeFragment newInstance(int type, String sn,
            String id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("sn", sn);
        args.putString("id", id);
        GuideMonthRechargeFragment fragment = new GuideMonthRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; requests are issued directly from this fragment.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recharge_month_guide;
    }

    @Override
    public void initData() {
        super.initData();
        // The title bar back button closes the whole host activity rather than popping this
        // fragment.
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.setLeftButton(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        }).setTitle("充值").build();

        // The isRegistered check stops a second register call, which EventBus rejects, if initData
        // runs while still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Html.fromHtml turns the font tag into a colored span, so only the price part shows in
        // red.
        tvMonthCardGuide.setText(
                Html.fromHtml("1.非月卡用户单次使用以<font color='#FC4C43'>每10分钟5元</font>进行累计"));
    }

    @Override
    public boolean onBackPressedSupport() {
        // The activity is finished first and super still runs, so back always leaves the host
        // activity.
        finishActivity();
        return super.onBackPressedSupport();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // User info is loaded only on lazy load, so the bound views already exist when the
        // response arrives.
        loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_pay, R.id.tv_card_pay})
    public void onViewClicked(View view) {
        // tv_pay replaces this fragment with Recharge2Fragment, passing the same type, sn and id;
        // tv_card_pay pushes MonthCardFragment on top without popping this one.
        switch (view.getId()) {
            case R.id.tv_pay:
                startFragmentWithPop(Recharge2Fragment
                        .newInstance(getArguments().getInt("type"),
                                getArguments().getString("sn"),
                                getArguments().getString("id")));
                break;
            case R.id.tv_card_pay:
                startFragment(MonthCardFragment.newInstance());
                break;
        }
    }

    /**
     * Runs on the main thread because it leads to view updates; the event's content is not read,
     * only its arrival matters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardPay(ValueEvent event) {
        rechargePending = true;

        loadUserInfo();
    }

    /**
     * 展示页面
     */
    public void loadUserInfo() {
        // The request is tagged with this fragment for cancelling and sent with auth; all work
        // happens in the data callback, and the complete callback does nothing.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance()
                        .getAbsoluteUrl("a/user/getUserInfo"))
                .cancelByTag(this).setDataCallback(new DataCallback() {
            @Override
            public void onData(String data) {
                UserInfoBean userInfoBean = UserInfoBean.objectFromData(data);
                // If the response has no data object, nothing is stored and no view changes.
                if (ObjectUtils.isNotNull(userInfoBean.getData())) {
                    UserInfoBean.DataBean user = userInfoBean.getData();//获取实体
                    if (ObjectUtils.isNotNull(user)) {
                        // The shared user is updated before the view check, so UserManager gets
                        // fresh data even when this fragment's views are gone.
                        UserManager.getInstance()
                                .setUserInfo(user);
                        double balance = user.getMoney();//用户余额
                        // tvBalance becomes null after unbind; this one check guards every view
                        // write below.
                        if (!ObjectUtils.isNotNull(tvBalance))
                            return;
                        // The double is concatenated as is, so 12.5 shows as "12.5元" and 10 as
                        // "10.0元".
                        tvBalance.setText(balance + "元");//余额字段

                        // Only the value 1 counts as an active card; any other value goes to the
                        // expired or never-bought display.
                        if (user.getMonthcart_able() == 1) {
                            if (ObjectUtils.isNotNull(
                                    user.getMonthcart_start_date()) && ObjectUtils
                                    .isNotNull(user.getMonthcart_end_date())) {
                                // Whole days since the card's start date, shown as the
                                // consecutive-use count.
                                long days = DateUtils
                                        .daysSince(user.getMonthcart_start_date());
                                tvContinuousDays.setVisibility(View.VISIBLE);
                                tvSurplus.setVisibility(View.VISIBLE);
                                tvSurplusDays.setVisibility(View.VISIBLE);
                                tvCardType.setVisibility(View.VISIBLE);
                                tvFree.setVisibility(View.GONE);
                                tvContinuousDays.setText("已连续使用" + days + "天");
                                // The seconds returned for the end date are divided by 86400 and
                                // rounded, e.g. 2,635,200 becomes 30.5 and then 31; the result is
                                // read as remaining card days.
                                long endDate = Math.round(
                                        DateUtils.secondsUntilNow(
                                                user.getMonthcart_end_date())
                                                * 1f / 86400f);//月卡有效期剩余天数

                                // Over 30 days left hides the renew button, and 1 to 30 days shows
                                // it; at 0 or below neither branch runs, so the card-pay button
                                // and the remaining-days text keep their earlier state.
                                if (endDate > 30) {
                                    tvCardPay.setVisibility(View.GONE);
                                    tvSurplusDays
                                            .setTextColor(Color.parseColor("#FC4C43"));
                                    tvCardType.setBackgroundResource(
                                            R.drawable.shape_half_red);
                                    tvSurplusDays.setText(endDate + "天");
                                    tvCardType.setTextColor(
                                            Color.parseColor("#FFFFFF"));
                                    tvCardType.setText("使用中");
                                } else if (endDate > 0) {
                                    tvCardPay.setVisibility(View.VISIBLE);
                                    tvSurplusDays
                                            .setTextColor(Color.parseColor("#FC4C43"));
                                    tvSurplusDays.setText(endDate + "天");
                                    tvCardType.setBackgroundResource(
                                            R.drawable.shape_half_red);
                                    tvCardType.setTextColor(
                                            Color.parseColor("#FFFFFF"));
                                    tvCardType.setText("使用中");
                                }

                                // Reached only after a ValueEvent and only for an active card with
                                // both dates; type 666 starts a run on the sn argument, 696 closes
                                // the activity, and any other type does nothing.
                                if ((rechargePending)) {
                                    switch (getArguments()
                                            .getInt("type")) {
                                        case 666:
                                            startRunning(getArguments()
                                                    .getString("sn"));
                                            break;
                                        case 696:
                                            finishActivity();
                                            break;
                                    }
                                }
                            }
                        } else {
                            // A card that is not active but still has both dates is shown as
                            // expired, with remaining days fixed at "0天".
                            if (ObjectUtils.isNotNull(
                                    user.getMonthcart_start_date()) && ObjectUtils
                                    .isNotNull(user.getMonthcart_end_date())) {
                                // Days between start and end, rounded, e.g. 2,592,000 seconds
                                // gives 30.
                                long days = Math.round(DateUtils.secondsBetween(
                                        user.getMonthcart_start_date(),
                                        user.getMonthcart_end_date())
                                        * 1f / 86400f);
                                tvContinuousDays.setText("已连续使用" + days + "天");

                                tvFree.setVisibility(View.GONE);
                                tvCardPay.setVisibility(View.VISIBLE);
                                tvSurplus.setVisibility(View.VISIBLE);
                                tvSurplusDays.setVisibility(View.VISIBLE);
                                tvContinuousDays.setVisibility(View.VISIBLE);
                                tvSurplusDays
                                        .setTextColor(Color.parseColor("#504758"));
                                tvSurplusDays.setText("0天");
                                tvCardType.setBackgroundResource(
                                        R.drawable.shape_half_gray);
                                tvCardType.setTextColor(
                                        Color.parseColor("#FFFFFF"));
                                tvCardType.setText("已失效");
                            } else {
                                // No card dates at all: the free-run promotion and the buy button
                                // are shown, and the days fields are hidden.
                                tvFree.setVisibility(View.VISIBLE);
                                tvCardPay.setVisibility(View.VISIBLE);
                                tvSurplus.setVisibility(View.GONE);
                                tvSurplusDays.setVisibility(View.GONE);
                                tvCardType
                                        .setBackgroundResource(R.drawable.shape_half_boder);
                                tvCardType.setTextColor(
                                        Color.parseColor("#FB484A"));
                                tvCardType.setText("未购买");
                                tvContinuousDays.setVisibility(View.GONE);

                                SpannableString spanString = new SpannableString(
                                        "免费畅跑\n不限时长");
                                // Indexes 0 to 2, end exclusive, color only the first two
                                // characters of the first line.
                                spanString.setSpan(new ForegroundColorSpan(
                                        Color.parseColor("#FB484A")), 0, 2,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvFree.setText(spanString);
                            }
                        }
                    }
                }
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {

            }
        }).build().requestWithAuth();
    }

    /**
     * 开始跑步
     */
    private void startRunning(final String sn) {

        // Nothing is sent when the id argument is null; otherwise sn and durationId go to
        // a/cost/start with auth.
        String durationId = getArguments().getString("id");
        if (ObjectUtils.isNotNull(durationId)) {
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance()
                            .getAbsoluteUrl("a/cost/start")).cancelByTag(this)
                    .param("sn", sn).param("durationId", durationId)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            // Only the data callback leads to the running screen.
                            showToast("小区用户，开始跑步");
                            openRunningEstate(sn);
                        }
                    }).setErrorCallback(new ErrorCallback() {
                @Override
                public void onError(String reason) {
                    showToast(reason);
                    showOpenFailed();
                }
            }).setSuccessCallback(new SuccessCallback() {
                @Override
                public void onSuccess(String reason) {
                    // A success callback is handled exactly like an error: its reason is toasted
                    // and the failure screen is shown.
                    showToast(reason);
                    showOpenFailed();
                }
            }).build().getAuth();
        }
    }

    /**
     * 开启 -运行中_小区
     */
    private void openRunningEstate(String sn) {
        // The sn is saved under "sn_code" and the device state event is posted before the running
        // activity starts; the current activity is then finished so back does not return here.
        PrefsUtils.putValue(activity, "sn_code", sn);
        DeviceRefreshEvent.post(DeviceStatus.使用中);
        Intent intent = new Intent(activity, RunningEstateActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
        finishActivity();
    }

    private void showOpenFailed() {
        // Replaces this fragment with the failure screen instead of stacking it on top.
        startFragmentWithPop(
                OpenFailedFragment.newInstance(234));
    }

    private void showToast(String content) {
        // Uses the application instance, so the toast does not depend on this fragment still being
        // attached.
        ToastUtils.showToast(MyApplication.getInstance(), content);
    }
}
