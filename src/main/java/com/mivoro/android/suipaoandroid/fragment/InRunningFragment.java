/*
 * Shows a running session on a device, with a countdown of the time left and a progress ring of
 * the time used, and lets the user stop, add time, go home or open the question screen. initData
 * registers for events and asks the shared CostStatusManager for the status. The in-use callback
 * seeds elapsedSeconds and totalDurationMs and starts both the countdown and timerHandler's
 * one-second tick, and the idle callback ends the session. Stopping goes through
 * StopCostPresenter, whose onStopped and onNotRunning callbacks clear the stored device code and
 * count and open OverRunningActivity. The back, home, add-time, idle, stopped and not-running
 * paths remove pending tick messages, and onDestroyView removes them too.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.activity.OverRunningActivity;
import com.mivoro.android.suipaoandroid.activity.QuestionDetailActivity;
import com.mivoro.android.suipaoandroid.event.DeviceStatusEvent;
import com.mivoro.android.suipaoandroid.event.UserEvent;
import com.mivoro.android.suipaoandroid.function.CostStatusManager;
import com.mivoro.android.suipaoandroid.model.Note;
import com.mivoro.android.suipaoandroid.presenter.StopCostPresenter;
import com.mivoro.android.suipaoandroid.view.MainView;
import com.mivoro.android.suipaoandroid.widget.CircleProgressBar;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InRunningFragment extends BaseFragment implements MainView {


    /**
     * Session length in milliseconds, built from the manager's duration in minutes. It stays 0
     * until onInUse runs, and the tick checks for that before it draws the ring.
     */
    private int totalDurationMs;
    /**
     * Seconds of the session already used. onInUse seeds it and each tick adds one.
     */
    private int elapsedSeconds;
    /**
     * Set once a stop has been asked for, by the stop button or by the countdown ending, so that a
     * DeviceStatusEvent does not send a second stop.
     */
    private boolean stoppedByUser = false;


    /**
     * Filled by the ViewBinder in bind and cleared in unbind. The tick checks cpbProgress before
     * it uses it.
     */
    @Bind(R.id.cpb_progress)
    CircleProgressBar cpbProgress;
    @Bind(R.id.tv_time)
    CountdownView tvTime;


    /**
     * Stores the device code under "sn". getSn reads it back, and the add-time path passes it on
     * to DeductBalanceFragment.
     */
    public static InRunningFragment newInstance(String sn) {
        Bundle args = new Bundle();
        args.putString("sn", sn);
        InRunningFragment fragment = new InRunningFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The casts of presenter to StopCostPresenter elsewhere in this class depend on this returning
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {

        return createStopCostPresenter();
    }

    public StopCostPresenter createStopCostPresenter() {
        return new StopCostPresenter(this);
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_running_in;
    }

    @Override
    public void initData() {


        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back in the title bar cancels the tick and opens Main2Activity rather
                        // than popping to the screen below.
                        timerHandler.removeMessages(0);
                        Main2Activity.launch(activity);
                        finishActivity();
                    }
                })
                .setTitle("使用中").build();


        // The guard stops a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        CostStatusManager.getInstance().requestStatus();

        // When the manager reports the device in use, the remaining time it holds drives both
        // displays. For example, a duration of 30 and a rest time of 1200 give totalDurationMs
        // 1,800,000, elapsedSeconds 1800 - 1200 = 600, and a countdown of 1,200,000 ms.
        CostStatusManager.getInstance().setInUseListener(new CostStatusManager.OnInUseListener() {
            @Override
            public void onInUse() {


                int countTime = CostStatusManager.getInstance().getRestTime();
                // This is int arithmetic, so it holds only for durations up to about 35,791
                // minutes.
                totalDurationMs = CostStatusManager.getInstance().getDuration() * 60 * 1000;

                int elapsedSeconds = (totalDurationMs / 1000 - countTime);

                // The local of the same name shadows the field, so the field has to be written
                // through InRunningFragment.this.
                InRunningFragment.this.elapsedSeconds = elapsedSeconds;

                // The first tick comes one second after the in-use report.
                timerHandler.sendEmptyMessageDelayed(0, 1000);


                tvTime.start((countTime * 1000));

            }
        });

        CostStatusManager.getInstance().setIdleListener(new CostStatusManager.OnIdleListener() {
            @Override
            public void onIdle() {
                // Clears the stored device code and count, then stops ticking before leaving.
                // onStopped and onNotRunning repeat the same steps.
                PrefsUtils.putValue(activity, "sn_code", "0");
                PrefsUtils.putValue(activity, "countTime", 0);
                timerHandler.removeMessages(0);
                Intent intent = new Intent(activity, OverRunningActivity.class);
                startActivity(intent);
                finishActivity();
            }
        });
        CostStatusManager.getInstance().checkStatus();


        // When the countdown reaches zero, the tick is cancelled and a stop is sent. stoppedByUser
        // is set first so that a later DeviceStatusEvent does not send another stop.
        tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {


                timerHandler.removeMessages(0);
                stoppedByUser = true;
                ((StopCostPresenter) presenter).stop();

            }
        });
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }


    @OnClick({R.id.tv_stop_running, R.id.tv_back_home, R.id.tv_add_time, R.id.tv_question_back})
    public void onViewClicked(View v) {


        switch (v.getId()) {


            // Stop only sets the flag and asks the presenter. The tick keeps running until
            // onStopped or onNotRunning removes it.
            case R.id.tv_stop_running:

                stoppedByUser = true;
                ((StopCostPresenter) presenter).stop();
                break;
            case R.id.tv_back_home:
                timerHandler.removeMessages(0);
                Note note = new Note();
                note.setText("home");
                UserEvent.post(note);
                Main2Activity.launch(activity);
                finishActivity();
                break;
            case R.id.tv_add_time:
                timerHandler.removeMessages(0);
                startFragmentWithPop(DeductBalanceFragment.newInstance(getSn()));
                break;
            case R.id.tv_question_back:
                // Opens QuestionDetailActivity on top. This screen is not finished, so the tick
                // keeps running.
                startActivity(new Intent(activity, QuestionDetailActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Released on pause, before the screen below resumes and asks for the status itself: a release
     * on destroy would cancel that screen's request too (the manager is shared).
     */
    @Override
    public void onPause() {
        super.onPause();
        CostStatusManager.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The anonymous handler holds a reference to this fragment, so its messages are removed
        // once the views are gone. Otherwise the loop would keep re-posting.
        timerHandler.removeMessages(0);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Runs on the main thread for each DeviceStatusEvent. It asks for a stop only if none has been
     * requested yet, so a stop from the user or the countdown is not sent twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopCostStatus(DeviceStatusEvent event) {


        if (!stoppedByUser) {

            ((StopCostPresenter) presenter).stop();
        }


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
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public String getSn() {
        // Reads the code stored by newInstance and returns null if "sn" was never set.
        return (String) getArguments().get("sn");

    }

    @Override
    public void onStopped() {
        PrefsUtils.putValue(activity, "sn_code", "0");
        PrefsUtils.putValue(activity, "countTime", 0);
        timerHandler.removeMessages(0);
        startActivity(new Intent(activity, OverRunningActivity.class));

        finishActivity();
    }

    @Override
    public void onNotRunning() {
        PrefsUtils.putValue(activity, "sn_code", "0");
        PrefsUtils.putValue(activity, "countTime", 0);
        timerHandler.removeMessages(0);
        startActivity(new Intent(activity, OverRunningActivity.class));
        finishActivity();
    }

    // Advances the elapsed time once per second and updates the progress ring.
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:


                    elapsedSeconds++;
                    // Skips the ring until onInUse has set a duration, because otherwise the ratio
                    // would divide by zero.
                    if (totalDurationMs != 0) {
                        if (ObjectUtils.isNotEmpty(cpbProgress)) {


                            // Computes the percent of the session used in float and truncates it
                            // to an int. For example, 600 of 1800 seconds gives 33.3, which is set
                            // as 33.
                            cpbProgress.setProgress((int) (elapsedSeconds * 1.0f / (totalDurationMs / 1000 * 1.0f) * 100));


                            int currentValue = cpbProgress.getProgress();

                        }
                    }

                    // Re-posts itself, so the loop runs until message 0 is removed from the
                    // handler.
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                default:
                    break;
            }
        }
    };
}
