/*
 * Shows one day's exercise record beside the current user's avatar, nickname and run-day count.
 * The record gives duration, distance, calories, steps and speed as text, and each is also shown
 * as a percentage of a fixed target on a radar chart. newInstance stores the record as a
 * Serializable argument, and initArguments reads it back into exerciseDetail. lazyLoad derives the
 * chart percentages and fills the text views from that record. initData sets up the title bar and
 * starts a request whose reply fills the run-day label, and loadData makes the share button send a
 * screenshot of the data panel.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.ExerciseDetailData;
import com.mivoro.android.suipaoandroid.baen.UserExerBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.RadarView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.dialog.BottomShareDialog;
import com.mivoro.android.suipaoandroid.widget.font.FontTextView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ViewUtils;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.text.DecimalFormat;

public class DayExerFragment extends BaseFragment {
    @Bind(R.id.tv_duration)
    FontTextView tvDuration;
    @Bind(R.id.tv_km)
    FontTextView tvKm;
    @Bind(R.id.tv_kcal)
    FontTextView tvKcal;
    @Bind(R.id.tv_steps)
    FontTextView tvSteps;
    @Bind(R.id.tv_velocity)
    FontTextView tvVelocity;
    @Bind(R.id.tv_rander_duration)
    FontTextView tvRanderDuration;
    @Bind(R.id.tv_rander_km)
    FontTextView tvRanderKm;
    @Bind(R.id.tv_rander_kcal)
    FontTextView tvRanderKcal;
    @Bind(R.id.tv_rander_steps)
    FontTextView tvRanderSteps;
    @Bind(R.id.tv_rander_velocity)
    FontTextView tvRanderVelocity;
    @Bind(R.id.rv_radar)
    RadarView rvRadar;
    @Bind(R.id.tv_day_time)
    TextView tvDayTime;
    @Bind(R.id.btn_share)
    Button btnShare;

    /**
     * This is the record passed in through newInstance. Its string fields are parsed as numbers
     * whenever they are non-empty, so a non-numeric value makes parsing throw.
     */
    private ExerciseDetailData exerciseDetail;

    /**
     * Radar values in percent, each capped at 100. They start at zero, so a metric whose string is
     * empty is plotted as 0.
     */
    private double durationPercent = 0d;
    private double kcalPercent = 0d;
    private double velocityPercent = 0d;
    private double stepsPercent = 0d;
    private double kmPercent = 0d;
    @Bind(R.id.rl_data)
    RelativeLayout rlData;
    @Bind(R.id.iv_user)
    CircleImageView ivUser;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_sport_day)
    TextView tvSportDay;
    @Bind(R.id.ll_snp)
    LinearLayout llSnp;
    @Bind(R.id.tv_date_snp)
    TextView tvDateSnp;

    //十进制格式化输出
    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    /**
     * Both are copied from the logged-in user's info in initArguments.
     */
    String avatarUrl;
    String nickname;

    /**
     * The key "detail" must match the one read in initArguments, and the record must be
     * Serializable to be stored in the Bundle.
     */
    public static DayExerFragment newInstance(ExerciseDetailData exerciseDetail) {

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("detail", exerciseDetail);

        DayExerFragment mFragment = new DayExerFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this fragment drives its views and its single request directly.
        return null;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_exer_day;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        // The cast only holds because newInstance stored an ExerciseDetailData under this key.
        exerciseDetail = (ExerciseDetailData) arguments.getSerializable("detail");

        /**
         * 用户头像/用户昵称
         */
        UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
        //头像地址
        avatarUrl = userInfo.getHeadImg();
        //昵称
        nickname = userInfo.getNickname();
        // The avatar and name views may not be bound yet when arguments are read, so each one is
        // filled only if it is already present; otherwise this step is skipped.
        if (ObjectUtils.isNotEmpty(ivUser)) {
            Glide.with(activity).load(userInfo.getHeadImg()).into(ivUser);

        }
        if (ObjectUtils.isNotEmpty(tvUserName)) {
            tvUserName.setText(nickname);
        }

    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishActivity();
                    }
                })
                .setTitle("单日运动数据")
                .build();

        // Requests the run-day count shown in tvSportDay.
        loadRunDays();
    }

    @Override
    public void loadData() {
        super.loadData();
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // captureView renders rlData, the panel holding the figures, to a file whose path
                // becomes the shared image. The share therefore shows what the panel displays at
                // the moment of the tap.
                UMImage mMedia = new UMImage(activity, new File(ViewUtils.captureView(rlData)));
                BottomShareDialog shareDialog = BottomShareDialog.newInstance();
                shareDialog.setMedia(mMedia);
                shareDialog.show(getFragmentManager(), BottomShareDialog.class.getName());

            }
        });

    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // updateRadarChart runs first and reads exerciseDetail on its own.
        updateRadarChart();
        if (ObjectUtils.isNotEmpty(exerciseDetail)) {
            if (ObjectUtils.isNotEmpty(exerciseDetail.getDuration())) {
                //设置运动时长
                tvDuration.setText(exerciseDetail.getDuration() + "min");
            }
            if (ObjectUtils.isNotEmpty(exerciseDetail.getKm())) {
                // The stored distance is divided by 1000 for the km label, so "2500" is shown as
                // "2.5km".
                float mKm = Float.parseFloat(exerciseDetail.getKm()) / 1000 * 1;
                //设置公里数
                tvKm.setText(String.valueOf(mKm) + "km");
            }
            if (ObjectUtils.isNotEmpty(exerciseDetail.getDuration()) && ObjectUtils.isNotEmpty(exerciseDetail.getKm())) {
                // Duration in minutes divided by 60 gives hours. A zero duration skips the speed,
                // so it is never computed from a zero divisor. For example, km "5000" and duration
                // "30" give 5.0 / 0.5 = "10.00km/h".
                if (Double.parseDouble(exerciseDetail.getDuration()) / 60 != 0d) {
                    float mKm = Float.parseFloat(exerciseDetail.getKm()) / 1000 * 1;
                    //设置速度
                    tvVelocity.setText(decimalFormat.format(mKm / (Double.parseDouble(exerciseDetail.getDuration()) / 60)) + "km/h");
                }
            }
            if (ObjectUtils.isNotEmpty(exerciseDetail.getKcal())) {
                //设置卡路里
                tvKcal.setText(exerciseDetail.getKcal() + "kcal");
            }
            if (ObjectUtils.isNotEmpty(exerciseDetail.getStep())) {
                //设置步数
                tvSteps.setText(exerciseDetail.getStep());
            }

            if (ObjectUtils.isNotEmpty(exerciseDetail.getDate())) {
                //设置日期
                tvDayTime.setText(exerciseDetail.getDate());
            }
            if (ObjectUtils.isNotEmpty(exerciseDetail.getDate2())) {
                //设置日期
                tvDateSnp.setText(exerciseDetail.getDate2());
            }
        }
    }

    /**
     * Asks the server for the user's info and week data. The request is tagged with this fragment
     * so it can be cancelled by that tag.
     */
    public void loadRunDays() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/infoAndWeek"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserExerBean mUserExer = UserExerBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(mUserExer)) {
                            // runDays is truncated to an int, so 12.0 is shown as 运动的第12天. Nothing
                            // is written when the reply has no data, and the empty success and
                            // error callbacks leave the label as it was.
                            if (ObjectUtils.isNotEmpty(mUserExer.getData()))
                                tvSportDay.setText("运动的第" + (int) mUserExer.getData().getRunDays() + "天");
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {
                    }
                }).build()
                .getAuth();

    }

    /**
     * Each metric is scaled against a fixed target that counts as 100%: 40 min, 350 kcal, 8 km/h,
     * 10000 steps and 5000 in the stored distance unit. Values above a target are capped at 100.
     * For example, a duration of "30" gives 30 / 40 * 100 = "75.00%".
     */
    @SuppressLint("SetTextI18n")
    private void updateRadarChart() {
        if (ObjectUtils.isNotEmpty(exerciseDetail.getDuration())) {
            durationPercent = (Double.parseDouble(exerciseDetail.getDuration()) / 40 * 100) > 100 ? 100d : (Double.parseDouble(exerciseDetail.getDuration()) / 40 * 100);
            tvRanderDuration.setText(decimalFormat.format(durationPercent) + "%");
        }
        if (ObjectUtils.isNotEmpty(exerciseDetail.getKcal())) {
            kcalPercent = (Double.parseDouble(exerciseDetail.getKcal()) / 350 * 100) > 100 ? 100d : (Double.parseDouble(exerciseDetail.getKcal()) / 350 * 100);
            tvRanderKcal.setText(decimalFormat.format(kcalPercent) + "%");
        }

        if (ObjectUtils.isNotEmpty(exerciseDetail.getKm()) && ObjectUtils.isNotEmpty(exerciseDetail.getDuration())
                && Double.parseDouble(exerciseDetail.getDuration()) / 60 != 0d) {
            // For example, km "5000" and duration "30" give 10 km/h, and 10 / 8 * 100 = 125, which
            // is capped to 100.
            velocityPercent = (Double.parseDouble(exerciseDetail.getKm()) / 1000 * 1 / (Double.parseDouble(exerciseDetail.getDuration()) / 60) / 8 * 100) > 100 ? 100d : (Double.parseDouble(exerciseDetail.getKm()) / 1000 * 1 / (Double.parseDouble(exerciseDetail.getDuration()) / 60) / 8 * 100);
            tvRanderVelocity.setText(decimalFormat.format(velocityPercent) + "%");
        } else {
            // When either value is missing or the duration is zero, the label reads 0.0%.
            // velocityPercent keeps its previous value, which is 0 on the first run.
            tvRanderVelocity.setText("0.0%");
        }
        if (ObjectUtils.isNotEmpty(exerciseDetail.getStep())) {
            stepsPercent = (Double.parseDouble(exerciseDetail.getStep()) / 10000 * 100) > 100 ? 100d : (Double.parseDouble(exerciseDetail.getStep()) / 10000 * 100);
            tvRanderSteps.setText(decimalFormat.format(stepsPercent) + "%");
        }
        if (ObjectUtils.isNotEmpty(exerciseDetail.getKm())) {
            kmPercent = (Double.parseDouble(exerciseDetail.getKm()) / 5000 * 100) > 100 ? 100d : (Double.parseDouble(exerciseDetail.getKm()) / 5000 * 100);
            tvRanderKm.setText(decimalFormat.format(kmPercent) + "%");
        }
        // setData receives the five values in this fixed order: duration, kcal, velocity, steps,
        // km.
        double[] mData = {durationPercent, kcalPercent, velocityPercent, stepsPercent, kmPercent};


        rvRadar.setData(mData);
    }

}
