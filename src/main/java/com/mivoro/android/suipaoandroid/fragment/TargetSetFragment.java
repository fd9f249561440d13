/*
 * Lets the user set a running target with two sliders, minutes per day and days per week, and
 * saves their product to the server. Each slider change posts a message to handler. handler stores
 * the scaled value in dayTargetMinutes or runDays, updates the matching label and recomputes the
 * total label. onViewClicked sends dayTargetMinutes × runDays as runTarget through an
 * authenticated request. When data comes back, it writes the target and day count into the week
 * data cached by UserManager and posts ClearEvent. The slider listeners are attached in loadData,
 * so moving a slider has no effect before that runs.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.HomeWeekBean;
import com.mivoro.android.suipaoandroid.event.ClearEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ToastUtils;

public class TargetSetFragment extends BaseFragment {

    /**
     * Message codes that tell the two sliders apart in handler; day minutes travel in arg1 and
     * week days in arg2.
     */
    private static final int MSG_DAY_TIME = 100;
    private static final int MSG_WEEK_DAY = 111;


    @Bind(R.id.tv_sport_time_value)
    TextView tvSportTimeValue;
    @Bind(R.id.tv_week_sport_day_value)
    TextView tvWeekSportDayValue;
    @Bind(R.id.tv_day_sport_time_value)
    TextView tvDaySportTimeValue;
    @Bind(R.id.seek_bar_week_day)
    SeekBar seekWeekDay;
    @Bind(R.id.seek_bar_day_time)
    SeekBar seekDayTime;

    /**
     * Both values start at 0 and change only through handler, so saving before a slider has moved
     * sends a runTarget of 0.
     */
    private int dayTargetMinutes;
    private int runDays;

    public static TargetSetFragment newInstance() {
        Bundle arg = new Bundle();
        TargetSetFragment fragment = new TargetSetFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_set_target;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("目标设置")
                .build();
    }

    @Override
    public void loadData() {
        super.loadData();
        seekDayTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Message msg = handler.obtainMessage(MSG_DAY_TIME);
                // Maps progress linearly onto 0–120 minutes for progress 0–100, truncating through
                // the int cast: progress 37 gives 0.37 × 120 = 44.4, stored as 44.
                msg.arg1 = (int) ((progress * 1.00f / 100.0) * 120.0);
                handler.sendMessage(msg);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekWeekDay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Message msg = handler.obtainMessage(MSG_WEEK_DAY);
                // Maps progress onto 0–7 days with truncation: progress 50 gives 3.5, stored as 3;
                // progress 86 gives 6.02, stored as 6; only progress 100 yields 7.
                msg.arg2 = (int) ((progress * 1.00f / 100.0) * 7.0);
                handler.sendMessage(msg);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick(R.id.tv_save_target)
    public void onViewClicked() {
        // The product of the two slider values, for example 44 minutes × 3 days = 132; it is final
        // so the data callback can reuse the value that was sent.
        final int runTarget = dayTargetMinutes * runDays;

        // Each of the three callbacks below closes this dialog itself, since there is no complete
        // callback here.
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/runTarget"))
                .cancelByTag(this)
                .param("runTarget", String.valueOf(runTarget))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        ToastUtils.showToast(MyApplication.getInstance(), "保存成功");
                        // The cached week data is updated in place and written back, so the stored
                        // target matches what was sent; ClearEvent is posted only after that
                        // write.
                        HomeWeekBean.DataBean user = UserManager.getInstance().getWeekData();

                        user.setTarget(runTarget);

                        user.setRunDays(runDays);

                        UserManager.getInstance().setWeekData(user);

                        ClearEvent.post();

                        dismissProgressDialog();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        dismissProgressDialog();
                        showMessage("错误" + msg);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        dismissProgressDialog();
                        showMessage("失败" + msg);
                    }
                })
                .build()
                .getAuth();
    }

    private void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DAY_TIME:
                    int _dayTime = msg.arg1;
                    tvDaySportTimeValue.setText(_dayTime + "分钟");
                    dayTargetMinutes = _dayTime;
                    break;
                case MSG_WEEK_DAY:
                    int _dayWeek = msg.arg2;
                    tvWeekSportDayValue.setText(_dayWeek + "天");
                    runDays = _dayWeek;
                    break;
            }

            tvSportTimeValue.setText(String.valueOf(dayTargetMinutes * runDays));
        }
    };
}
