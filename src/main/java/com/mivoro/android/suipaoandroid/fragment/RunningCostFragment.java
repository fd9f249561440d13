/*
 * Shows a countdown for a running session, starting from the time passed to newInstance, and lets
 * the user stop it.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

public class RunningCostFragment extends BaseFragment {

    @Bind(R.id.count_down_time)
    CountdownView countDownTime;

    public static RunningCostFragment newInstance(long countdownTime) {
        Bundle args = new Bundle();
        // initView reads the value back under this same key, so the two strings must match.
        args.putLong("countdowntime", countdownTime);
        RunningCostFragment fragment = new RunningCostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_running_cost;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .setTitle("正在运行中")
                .showBack(false)
                .build();

        long countdownTime = getArguments().getLong("countdowntime");
        // CountdownView takes milliseconds, so a value of 90000 counts down from 1 minute 30
        // seconds.
        countDownTime.start(countdownTime);
    }

    @OnClick(R.id.tv_stop_cost)
    public void onViewClicked() {
        stopCost();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }
}
