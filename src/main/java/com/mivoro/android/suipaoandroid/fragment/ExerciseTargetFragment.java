/*
 * Shows the weekly exercise progress and the list of run targets. lazyLoad reads the cached week
 * data from UserManager into the minute labels and an animated progress ring. It then fetches the
 * target list into runTargets, which the adapter displays. A ClearEvent posted on EventBus repeats
 * both steps, and clicks on the ring or the adjust label open TargetSetFragment. The fragment
 * registers with EventBus in initData and unregisters in onDestroyView.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.ExerciseTargetAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.HomeWeekBean;
import com.mivoro.android.suipaoandroid.baen.TargetListBean;
import com.mivoro.android.suipaoandroid.event.ClearEvent;
import com.mivoro.android.suipaoandroid.widget.CircleProgressBar;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExerciseTargetFragment extends BaseFragment {

    @Bind(R.id.rv_exercise_target_list)
    RecyclerView rvExerciseTargetList;
    @Bind(R.id.cdv_week_data)
    CircleProgressBar cdvWeekData;
    @Bind(R.id.tv_yet_minute)
    TextView tvYetMinute;
    @Bind(R.id.tv_week_target)
    TextView tvWeekTarget;
    /**
     * Created in initData and refilled in place by loadTargets, so the adapter built in lazyLoad
     * keeps reading the same list.
     */
    private List<TargetListBean.DataBean.RunTarget> runTargets;
    private ExerciseTargetAdapter adapter;

    public static ExerciseTargetFragment newInstance() {
        Bundle args = new Bundle();
        ExerciseTargetFragment fragment = new ExerciseTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_target_exercise;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("运动目标")
                .build();
        runTargets = new ArrayList<>();

        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception, if initData runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // runTargets goes to the adapter here, before loadTargets runs, because onData notifies
        // that adapter.
        adapter = new ExerciseTargetAdapter(activity, runTargets);
        if (rvExerciseTargetList != null) {
            rvExerciseTargetList.setAdapter(null);
            rvExerciseTargetList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvExerciseTargetList.setAdapter(adapter);
        }

        HomeWeekBean.DataBean weekData = UserManager.getInstance().getWeekData();
        // With no cached week data, the labels and the ring are left unchanged.
        if (weekData != null) {
            tvYetMinute.setText("已运动" + weekData.getWeekDuration() + "分钟");
            // A target of 0 skips the division, which in float arithmetic would give Infinity and
            // cast to Integer.MAX_VALUE. In that case the ring animates to 0 and the week-target
            // label keeps its earlier text.
            if (weekData.getTarget() == 0) {
                animateProgress(0);
            } else {
                tvWeekTarget.setText("周目标" + weekData.getTarget() + "分钟");
                // Multiplying by 1.0f forces float division: 45 minutes of a 150-minute target
                // gives 0.3 and a progress of 30. Results above 100 pass through unchanged, so 200
                // of 150 gives 133.
                float v = 1.0f * weekData.getWeekDuration() / (weekData.getTarget() * 1.0f);
                animateProgress((int) (v * 100));
            }
        }

        loadTargets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initData, so no ClearEvent reaches this
        // fragment after its views are torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it writes to views. It reloads the target list and
     * redraws the week figures with the same rules as lazyLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateTarget(ClearEvent e) {
        loadTargets();
        HomeWeekBean.DataBean weekData = UserManager.getInstance().getWeekData();
        if (weekData != null) {
            tvYetMinute.setText("已运动" + weekData.getWeekDuration() + "分钟");

            if (weekData.getTarget() == 0) {
                animateProgress(0);
            } else {
                tvWeekTarget.setText("周目标" + weekData.getTarget() + "分钟");
                float v = 1.0f * weekData.getWeekDuration() / (weekData.getTarget() * 1.0f);
                animateProgress((int) (v * 100));
            }
        }
    }

    @OnClick({R.id.cdv_week_data, R.id.tv_adjust_target})
    public void onViewClicked() {
        startFragment(TargetSetFragment.newInstance());
    }

    /**
     * Counts from 0 to angle over 2000 ms and passes each intermediate integer to setProgress on
     * the ring.
     */
    private void animateProgress(int angle) {
        ValueAnimator animator = ValueAnimator.ofInt(0, angle);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentAngle = (Integer) animation.getAnimatedValue();
                // The animator can outlive the bound views, so each frame checks that unbind has
                // not cleared cdvWeekData.
                if (cdvWeekData != null) {
                    cdvWeekData.setProgress(currentAngle);
                }
            }
        });
        animator.setDuration(2000);
        animator.start();
    }

    private void loadTargets() {
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/targetList"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        Log.e("ExerciseTargetFragment", "onSuccess: " + data);
                        TargetListBean targetListBean = TargetListBean.objectFromData(data);
                        // The bean, its data and its list are each checked for null before the
                        // list is read.
                        if (ObjectUtils.isNotNull(targetListBean) && targetListBean.getData() != null
                                && targetListBean.getData().getRunTarget() != null) {
                            List<TargetListBean.DataBean.RunTarget> runTarget = targetListBean.getData().getRunTarget();
                            // The list is replaced as a whole on each successful load, so repeated
                            // ClearEvents never duplicate targets.
                            runTargets.clear();
                            runTargets.addAll(runTarget);
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        // Error and success messages both appear as toasts through the application
                        // context, which stays valid even after this fragment is detached.
                        showToast(error);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        showToast(s);
                    }
                })
                .build().requestWithAuth();
    }

    private void showToast(String error) {
        ToastUtils.showToast(MyApplication.getInstance(), error);
    }
}
