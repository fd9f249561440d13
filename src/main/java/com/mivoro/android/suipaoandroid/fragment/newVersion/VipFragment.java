/*
 * Shows the signed-in user's membership from the user cached in UserManager. When vipFlag is 0 it
 * shows a panel inviting purchase; when it is 1 it shows an active or expired panel with remaining
 * and accumulated days. The pay button opens VipPayFragment. While its view exists the fragment is
 * registered on the default EventBus, and a FlagEvent with a true flag refreshes the cached user
 * from the server and redraws the title bar and membership panels.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.FlagEvent;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心：随跑会员
 */

public class VipFragment extends BaseFragment {
    @Bind(R.id.tv_vip_status)
    TextView tvVipStatus;
    @Bind(R.id.tv_vip_day_count)
    TextView tvVipDayCount;
    @Bind(R.id.tv_residue)
    TextView tvResidue;
    @Bind(R.id.rl_vip_on)
    RelativeLayout rlVipOn;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.rl_vip_off)
    RelativeLayout rlVipOff;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    @Bind(R.id.tv_residue_day)
    TextView tvResidueDay;
    @Bind(R.id.iv_vip)
    ImageView ivVip;

    public static VipFragment newInstance() {
        Bundle args = new Bundle();
        VipFragment fragment = new VipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the only network call is made directly in fetchUserInfo.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initData() {
        super.initData();
        // Also called again from payResult, which builds the title bar once more.
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("随跑会员")
                .build();

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Reads only the cached user and makes no request. With no cached user, or with a vipFlag
        // other than 0 or 1, the views keep their current state.
        UserInfoBean.DataBean loginUser = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotEmpty(loginUser)) {
            switch (loginUser.getVipFlag()) {
                case 0://未开通会员
                    rlVipOff.setVisibility(View.VISIBLE);
                    rlVipOn.setVisibility(View.GONE);
                    tvVipStatus.setVisibility(View.GONE);
                    tvToPay.setText("立即开通");
                    break;
                case 1://已开通会员
                    rlVipOff.setVisibility(View.GONE);
                    rlVipOn.setVisibility(View.VISIBLE);
                    tvVipStatus.setVisibility(View.VISIBLE);
                    // Example: if daysUntil returns 10, the badge shows the active text, 10 days
                    // remaining are shown, and the accumulated count comes from daysSince on the
                    // start date. A result of 0 or less counts as expired and hides both
                    // remaining-day views, and in that case tvVipDayCount is not updated.
                    long residueDays = DateUtils.daysUntil(loginUser.getVipEndDate());
                    if (residueDays > 0) {
                        tvVipStatus.setText("已生效");
                        tvResidueDay.setVisibility(View.VISIBLE);
                        tvResidue.setVisibility(View.VISIBLE);
                        tvVipStatus.setBackgroundResource(R.drawable.shape_half_red);
                        tvResidueDay.setText(residueDays + "天");
                        long totalDays = DateUtils.daysSince(loginUser.getVipStartDate());
                        tvVipDayCount.setText("已累计生效" + totalDays + "天");
                    } else {
                        tvVipStatus.setText("已失效");
                        tvVipStatus.setBackgroundResource(R.drawable.shape_half_gray);
                        tvResidueDay.setVisibility(View.GONE);
                        tvResidue.setVisibility(View.GONE);
                    }
                    // Both active and expired members get the renewal label; only vipFlag 0 gets
                    // the open label.
                    tvToPay.setText("立即续费");
                    break;
            }
        }
    }

    @OnClick({R.id.tv_to_pay})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_pay://开通或续费
                // Opening and renewing go to the same pay page.
                startFragment(VipPayFragment.newInstance(""));
                break;
        }
    }


    @Override
    public void loadData() {
        super.loadData();
        // The isRegistered check keeps a repeated loadData from registering twice, which EventBus
        // rejects with an exception. onDestroyView undoes the registration, so events are received
        // only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取用户状态
     */
    public void fetchUserInfo() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // A response without data clears the cached user to null, after which
                        // lazyLoad leaves the panels unchanged.
                        UserInfoBean userInfoBean = UserInfoBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(userInfoBean) && ObjectUtils.isNotEmpty(userInfoBean.getData())) {
                            UserInfoBean.DataBean userInfo = userInfoBean.getData();
                            UserManager.getInstance().setUserInfo(userInfo);
                        } else {
                            UserManager.getInstance().setUserInfo(null);
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build()
                .requestWithAuth();
    }


    //======================================== 支付结果回调 部分  =======================================

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(FlagEvent flagEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so it may touch views. Only a true
        // flag refreshes anything. lazyLoad runs right after fetchUserInfo returns and reads
        // whatever UserManager holds at that moment.
        if (flagEvent.isFlag()) {
            fetchUserInfo();
            initData();
            lazyLoad();
        }
    }
}
