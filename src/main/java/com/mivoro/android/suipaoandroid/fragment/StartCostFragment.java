package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.StartCostView;
import com.mivoro.android.suipaoandroid.activity.InRunningActivity;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.event.BalanceUpdateEvent;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.presenter.StartCostPresenter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.DecimalMath;

/**
 * Plays a frame animation while the presenter starts the device named by the "SN" argument for the
 * chosen duration. newInstance stores the serial and the DurationBean in the arguments, and getSn
 * and getDurationId read them back for the presenter. On success the fragment posts a balance
 * update, opens InRunningActivity and pops itself; both error callbacks open StartErronFragment.
 */
public class StartCostFragment extends BaseFragment implements StartCostView {
    @Bind(R.id.img_start_anim)
    ImageView imgStartAnim;
    @Bind(R.id.rl_anim)
    RelativeLayout rlAnim;

    private AnimationDrawable costAnimation;

    public static StartCostFragment newInstance(String sn, DurationBean.DataBean durationBean) {
        Bundle args = new Bundle();
        args.putString("SN",sn);
        args.putParcelable("duration",durationBean);
        StartCostFragment fragment = new StartCostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public StartCostPresenter createPresenter() {
        return new StartCostPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_start_cost;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this).setTitle("开机启动中").showBack(true).build();
        // The animation is only assigned here. onStart and onStop are what actually run and halt
        // it.
        costAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_start_cost);
        imgStartAnim.setBackgroundDrawable(costAnimation);
    }

    @Override
    public void loadData() {
        ((StartCostPresenter) presenter).startDevice();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers the case where costAnimation has not been assigned yet, and the
        // isRunning check keeps an animation that is already running from being restarted.
        if (costAnimation != null && !costAnimation.isRunning())
            costAnimation.start();//开始动画
    }

    @Override
    public void onStop() {
        super.onStop();
        if (costAnimation != null && costAnimation.isRunning())
            costAnimation.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStartSuccess() {
        // Reads the duration bean passed to newInstance. The balance event receives the value
        // DecimalMath.subtractStrings computes from "0" and the order price.
        DurationBean.DataBean durationBean = getArguments().getParcelable("duration");
        String orderPrice = durationBean.getPrice();
        BalanceUpdateEvent.updateBalance(DecimalMath.subtractStrings(String.valueOf(0), orderPrice));
        //跳转到跑步界面
        activity.startActivity(new Intent(activity, InRunningActivity.class).putExtra("sn", getSn()));
        // The device status is posted as in use after the running screen is launched; pop then
        // removes this fragment from the stack.
        DeviceRefreshEvent.post(DeviceStatus.使用中);
        pop();
    }

    @Override
    public void showStartError() {
        activity.start(StartErronFragment.newInstance());
    }

    @Override
    public void showStartFailure() {
        activity.start(StartErronFragment.newInstance());
    }

    @Override
    public String getSn() {
        return getArguments().getString("SN");
    }

    @Override
    public String getDurationId() {
        // Casts the parcelable stored under "duration". It is read from the arguments on each call
        // rather than cached.
        return ((DurationBean.DataBean) getArguments().getParcelable("duration")).getId();
    }

}
