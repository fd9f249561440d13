/*
 * Shows a summary of the user's most recent run and lets them share it or return to the main
 * screen. lazyLoad fetches the last run from the server, and the data callback stores it in
 * lastRunData and fills the five bound TextViews. Sharing reads that same stored record to build
 * an ExerciseDetailData for ExerDetailActivity, so it has content only after the fetch has
 * returned a record. The title bar back button, the back-home view and the system back key all end
 * in goHome, which opens Main2Activity and finishes the host activity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.ExerDetailActivity;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.ExerciseDetailData;
import com.mivoro.android.suipaoandroid.baen.LastRunendBean;
import com.mivoro.android.suipaoandroid.event.EmptyEvent;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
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

import java.util.Date;

public class OverRunningFragment extends BaseFragment {
    @Bind(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_step)
    TextView tvStep;
    @Bind(R.id.tv_consume_kcal)
    TextView tvConsumeKcal;
    @Bind(R.id.tv_running_time)
    TextView tvRunningTime;
    /**
     * Most recent run from the server; it stays null until loadLastRun's data callback sets it,
     * and the share button reads it later.
     */
    private LastRunendBean.DataBean lastRunData;

    /**
     * Only builds a fragment with an empty arguments Bundle; nothing is loaded here, because the
     * request starts in lazyLoad.
     */
    public static OverRunningFragment showLoading() {
        Bundle args = new Bundle();
        OverRunningFragment fragment = new OverRunningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this fragment makes its HTTP call directly.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_running_over;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHome();
                    }
                })
                .setTitle("使用结束")
                .build();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The fetch runs after the base lazyLoad step and writes into the bound TextViews, so
        // those views must already be bound.
        loadLastRun();
    }

    @OnClick({R.id.tv_back_home, R.id.tv_share_performance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home:
                goHome();
                break;
            case R.id.tv_share_performance:
                // With no loaded record the share button only shows a toast and starts no
                // activity.
                if (ObjectUtils.isNotEmpty(lastRunData)) {
                    Date date = DateUtils.parseDateTime(lastRunData.getEndTime());
                    ExerciseDetailData detail = new ExerciseDetailData();
                    Intent intent2 = new Intent(activity, ExerDetailActivity.class);
                    if (ObjectUtils.isNotEmpty(date)) {
                        // Date.getMonth is zero-based, hence the +1: getMonth 2 and getDate 5 give
                        // "3月5日". If the end time does not parse, the date is left unset.
                        detail.setDate(date.getMonth() + 1 + "月" + date.getDate() + "日");
                    }
                    detail.setType("day");
                    // Duration is copied without an emptiness check, unlike the three fields
                    // below, which each fall back to "0" when empty.
                    detail.setDuration(String.valueOf(lastRunData.getDuration()));
                    if (ObjectUtils.isNotEmpty(lastRunData.getCal())) {
                        detail.setKcal(String.valueOf(lastRunData.getCal()));
                    } else {
                        detail.setKcal("0");
                    }
                    if (ObjectUtils.isNotEmpty(lastRunData.getTotlaMileage())) {
                        detail.setKm(String.valueOf(lastRunData.getTotlaMileage()));
                    } else {
                        detail.setKm("0");
                    }
                    if (ObjectUtils.isNotEmpty(lastRunData.getStep())) {
                        detail.setStep(String.valueOf(lastRunData.getStep()));
                    } else {
                        detail.setStep("0");
                    }
                    // The target value is always sent as "0" from this screen.
                    detail.setTaget("0");
                    Bundle bundle = new Bundle();
                    // The detail travels as a Serializable under "detail" inside a Bundle, and
                    // that Bundle is stored under the "data" extra, so the receiver reads "data"
                    // first and then "detail".
                    bundle.putSerializable("detail", detail);
                    intent2.putExtra("data", bundle);
                    startActivity(intent2);
                } else {
                    showToast("未进行跑步，无数据分享");
                }
                break;
        }
    }


    /**
     * 读取最后跑步数据
     */
    private void loadLastRun() {
        // Opens the dialog that the completion callback dismisses.
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/runend/getLast"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Each stat view is updated only when its own value passes
                        // ObjectUtils.isNotEmpty, so a missing field leaves that view as the
                        // layout had it.
                        LastRunendBean lastRunendBean = LastRunendBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(lastRunendBean)) {
                            lastRunData = lastRunendBean.getData();
                            if (ObjectUtils.isNotEmpty(lastRunData)) {
                                if (ObjectUtils.isNotEmpty(lastRunData.getCostMoney())) {
                                    tvConsumeNum.setText(lastRunData.getCostMoney());
                                }
                                if (ObjectUtils.isNotEmpty(lastRunData.getTotlaMileage())) {
                                    // The mileage string is divided by 1000 for display, so "2500"
                                    // shows as 2.5; Double.parseDouble throws
                                    // NumberFormatException on non-numeric text.
                                    double mil = Double.parseDouble(lastRunData.getTotlaMileage()) / 1000;
                                    tvDistance.setText(String.valueOf(mil));
                                }
                                if (ObjectUtils.isNotEmpty(lastRunData.getStep())) {
                                    tvStep.setText(lastRunData.getStep());
                                }
                                if (ObjectUtils.isNotEmpty(lastRunData.getCal())) {
                                    tvConsumeKcal.setText(lastRunData.getCal());
                                }
                                if (ObjectUtils.isNotEmpty(lastRunData.getDuration())) {
                                    // Shown with a minutes suffix, so a duration of 30 becomes
                                    // "30分钟".
                                    tvRunningTime.setText(lastRunData.getDuration() + "分钟");
                                }
                            }
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // The success callback is separate from the data callback and only toasts
                        // the server's message.
                        showToast(msg);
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


    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posts an EmptyEvent before leaving, which the title bar button and the back-home view do
        // not do. Returning true consumes the key so default back handling does not also run.
        EventBus.getDefault().post(new EmptyEvent());
        goHome();
        return true;
    }

    /**
     * 跳转到主页
     */
    private void goHome() {
        // Main2Activity is launched first, and then the host activity inherited from BaseFragment
        // is finished.
        Main2Activity.launch(activity);
        finishActivity();
    }
}
