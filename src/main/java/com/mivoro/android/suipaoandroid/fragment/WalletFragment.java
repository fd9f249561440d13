/*
 * Builds a title bar whose "明细" text opens RechargeDetailsFragment. It shows the balance read from
 * UserManager's cached user info, and btn_recharge starts Recharge2Fragment. Registration on
 * EventBus runs from initView to onDestroyView, so the refresh subscriber only runs while the view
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
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the wallet balance and refreshes it whenever a BalanceUpdateEvent is posted.
 */
public class WalletFragment extends BaseFragment {

    @Bind(R.id.tv_remaining_sum)
    TextView tvRemainingSum;

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initView() {
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.showBack(true)
                .setTitle("我的钱包")
                .setRightText("明细", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.start(RechargeDetailsFragment.newInstance());
                    }
                })
                .build();
        UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
        // String.valueOf keeps Java's double formatting, so 12.5 shows as "12.5" and 10 shows as
        // "10.0".
        double money = userInfo.getMoney();
        tvRemainingSum.setText(String.valueOf(money));

        // The isRegistered check prevents a second registration, which EventBus would reject if
        // initView ran again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryMoney(BalanceUpdateEvent event){
        // The balance comes from the UserManager cache and not from the event. The screen
        // therefore shows whatever the cache holds when the event arrives, so the cache must be
        // updated before the event is posted.
        UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
        double money = userInfo.getMoney();
        tvRemainingSum.setText(String.valueOf(money));
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        activity.start(Recharge2Fragment.newInstance(999, "", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This check mirrors the one in initView, so unregister is only called when a registration
        // actually exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
