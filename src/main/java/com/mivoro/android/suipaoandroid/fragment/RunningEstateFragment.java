/*
 * Shows a running session for one device sn. A clock counts up from the session's start time, and
 * buttons open help, open recharge, stop billing through StopRunPresenter or return to the main
 * screen. onResume asks the shared CostStatusManager for the status: its in-use listener seeds
 * elapsedSeconds and starts a once-a-second Handler chain, and its idle listener ends the session.
 * The presenter answers through the SettingsView callbacks. onStopped, onNotRunning and the idle
 * state all end in finishRunning. A DeviceStatusEvent triggers stopCost unless stop was already
 * pressed.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.activity.OverRunningActivity;
import com.mivoro.android.suipaoandroid.activity.QuestionDetailActivity;
import com.mivoro.android.suipaoandroid.activity.Recharge2Activity;
import com.mivoro.android.suipaoandroid.event.DeviceStatusEvent;
import com.mivoro.android.suipaoandroid.event.ReloadEvent;
import com.mivoro.android.suipaoandroid.function.CostStatusManager;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.presenter.StopRunPresenter;
import com.mivoro.android.suipaoandroid.view.SettingsView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningEstateFragment extends BaseFragment implements SettingsView {

    /**
     * hours, minutes and seconds are recomputed from elapsedSeconds on every tick. elapsedSeconds
     * is seeded by onInUse and grows by one per tick.
     */
    long hours;
    long elapsedSeconds;
    long seconds;
    long minutes;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    /**
     * handleMessage reschedules only while this is false, so setting it ends the tick chain at its
     * next run.
     */
    private boolean paused;

    /**
     * Set when the user presses stop, so a later DeviceStatusEvent does not send a second
     * stopCost.
     */
    private boolean stopped;

    @Override
    public BasePresenter createPresenter() {
        return createStopRunPresenter();
    }

    /**
     * The sn given here is read back by getSn.
     */
    public static RunningEstateFragment newInstance(String sn) {
        Bundle bundle = new Bundle();
        bundle.putString("sn", sn);
        RunningEstateFragment shortVideoFragment = new RunningEstateFragment();
        shortVideoFragment.setArguments(bundle);
        return shortVideoFragment;
    }

    public StopRunPresenter createStopRunPresenter() {
        return new StopRunPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_estate_running;
    }

    @Override
    public void initData() {
        super.initData();
        // This runs the same steps as the tv_back_main click: stop the ticks, post ReloadEvent,
        // open Main2Activity and finish.
        new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerHandler.removeMessages(0);
                paused = true;
                ReloadEvent.post();
                Main2Activity.launch(activity);
                finishActivity();
            }
        }).setTitle("使用中").build();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the status request, and onInUse then reseeds the clock from the
        // start time, so time spent paused is still counted.
        paused = false;
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Drops the pending tick; paused also stops a tick that is already running from
        // rescheduling.
        timerHandler.removeMessages(0);
        // Released here, before the screen below resumes and asks for the status itself: a release
        // on destroy would cancel that screen's request too (the manager is shared).
        CostStatusManager.getInstance().release();
    }

    private void startTimer() {
        CostStatusManager.getInstance().requestStatus();
        CostStatusManager.getInstance().setInUseListener(new CostStatusManager.OnInUseListener() {
            @Override
            public void onInUse() {
                elapsedSeconds = DateUtils.secondsSinceNow(CostStatusManager.getInstance().getStartTime());

                // The first tick comes one second later, and each tick schedules the next.
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        CostStatusManager.getInstance().setIdleListener(new CostStatusManager.OnIdleListener() {
            @Override
            public void onIdle() {
                finishRunning();
            }
        });

        // checkStatus is called only after both listeners are set.
        CostStatusManager.getInstance().checkStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_question, R.id.tv_recharge, R.id.tv_stop_running, R.id.tv_back_main})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_question:
                intent.setClass(activity, QuestionDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                intent.setClass(activity, Recharge2Activity.class);
                intent.putExtra("type", 696);
                intent.putExtra("sn", getSn());
                intent.putExtra("id","");
                startActivity(intent);
                break;
            case R.id.tv_stop_running:
                // stopped is set before stopCost, so a DeviceStatusEvent arriving during the
                // request does not send it again.
                stopped = true;
                ((StopRunPresenter) presenter).stopCost(); // 停止计费
                break;
            case R.id.tv_back_main:
                paused = true;
                timerHandler.removeMessages(0);
                ReloadEvent.post();
                Main2Activity.launch(activity);
                finishActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopCostStatus(DeviceStatusEvent event) {
        // Billing is stopped on a device status event only if the user has not already done so.
        if (!stopped) {
            ((StopRunPresenter) presenter).stopCost(); // 停止计费
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Example: elapsedSeconds 3725 gives hours 1, minutes (3725 - 3600) / 60 = 2
                    // and seconds 125 - 120 = 5.
                    hours = elapsedSeconds / 3600;
                    minutes = (elapsedSeconds - hours * 60 * 60) / 60;
                    seconds = elapsedSeconds - hours * 60 * 60 - minutes * 60;
                    if (ObjectUtils.isNotNull(tvTime)) {
                        // Above 9 hours the number prints as is (for example 12:00:05). Otherwise
                        // a leading 0 keeps two digits, so 3725 seconds shows as 01:02:05.
                        if (hours > 9) {
                            tvTime.setText(hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                        } else {
                            tvTime.setText("0" + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                        }
                    }

                    // The value shown on this tick is the one before this increment.
                    elapsedSeconds++;

                    // paused is read after drawing, so one last tick can still update the text
                    // before the chain stops.
                    if (paused) {
                        timerHandler.removeMessages(0);
                    } else {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
                break;
            }
        }
    };

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String info) {
        ToastUtils.showToast(MyApplication.getInstance(), info);
    }

    @Override
    public String getSn() {
        return (String) getArguments().get("sn");
    }

    /**
     * Both this and onNotRunning end the session screen.
     */
    @Override
    public void onStopped() {
        finishRunning();
    }

    @Override
    public void onNotRunning() {
        finishRunning();
    }

    @Override
    public void enableButton() {

    }

    /**
     * Restarts the status request and the timer; the running tick chain is dropped first so that
     * only the restarted one counts.
     */
    @Override
    public void restartTimer() {
        // Pending ticks are removed before startTimer schedules the new ones.
        timerHandler.removeMessages(0);
        startTimer();
    }

    /**
     * This single path serves stop, not-running and idle alike. The tick chain is stopped before
     * the screen is replaced by OverRunningActivity.
     */
    private void finishRunning() {
        timerHandler.removeMessages(0);
        // "sn_code" is overwritten with "0" before the next screen starts.
        PrefsUtils.putValue(activity, "sn_code", "0");
        startActivity(new Intent(activity, OverRunningActivity.class));
        finishActivity();

    }
}
