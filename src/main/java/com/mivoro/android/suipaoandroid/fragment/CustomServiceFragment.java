/*
 * Customer-service screen that shows details of the most recent run and opens one of four
 * problem-report forms. loadData asks the presenter for the last run, and the presenter answers
 * through the view methods. Those methods toggle the loading view and either hide the details
 * block or fill in its time, code and start date. From initView until onDestroyView the fragment
 * subscribes to SportStoppedEvent on the default EventBus and reloads each time a run ends.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.event.SportStoppedEvent;
import com.mivoro.android.suipaoandroid.presenter.CustomServicePresenter;
import com.mivoro.android.suipaoandroid.view.CustomServiceView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客服页面
 */
public class CustomServiceFragment extends BaseFragment implements CustomServiceView {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.ll_runend_last)
    LinearLayout llRunendLast;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    /**
     * Returns a new presenter on each call, not the presenter field that loadData uses.
     */
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public static CustomServiceFragment newInstance() {
        Bundle args = new Bundle();
        CustomServiceFragment fragment = new CustomServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public CustomServicePresenter createPresenter() {
        return new CustomServicePresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_custom_service;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(false)
                .setTitle("客服")
                .build();

        // 注册事件，跑步结束后刷新最近一次的跑步信息
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check prevents a second registration, which EventBus rejects with
            // an exception, when initView runs again for a recreated view.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Without this unregister the default EventBus would keep a reference to the fragment and
        // deliver events to it after its views are gone.
        super.onDestroyView();
        // 页面销毁时取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadData() {
        ((CustomServicePresenter) presenter).loadLastRunend();
    }

    @OnClick({R.id.btn_open_1, R.id.btn_open_2, R.id.btn_open_3, R.id.btn_open_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_1: {
                activity.start(BootFailureFragment.newInstance());
            }
            break;

            case R.id.btn_open_2: {
                activity.start(MachineStoppageFragment.newInstance());
            }
            break;

            case R.id.btn_open_3: {
                activity.start(SafetySwitchFragment.newInstance());
            }
            break;

            case R.id.btn_open_4: {
                activity.start(OtherProblemsFragment.newInstance());
            }
            break;

            default:
                break;
        }
    }

    /**
     * 监听跑步结束事件，然后重新加载该界面的数据
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryLastRunend(SportStoppedEvent event) {
        // Reloads only for a non-null event. ThreadMode.MAIN delivers on the UI thread, so
        // loadData and the view updates it triggers run there even when the event is posted from a
        // background thread.
        if (ObjectUtils.isNotNull(event)) {
            loadData();
        }
    }

    @Override
    public void showLoading() {
        basicEmptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Switches the empty view to its content state. Whether the run details show is decided by
        // the setters and showEmptyState, not here.
        basicEmptyView.showContent();
    }

    @Override
    public void showEmptyState() {
        // Empty here means there is no previous run: the content state is shown with the details
        // block hidden, rather than the empty view's own empty display.
        basicEmptyView.showContent();
        llRunendLast.setVisibility(View.GONE);
    }

    @Override
    public void setTime(String time) {
        // Each setter re-shows the details block, so whichever setter runs first after
        // showEmptyState makes the block visible again. Text views whose setter is not called keep
        // their previous text.
        llRunendLast.setVisibility(View.VISIBLE);
        tvTime.setText(time);
    }

    @Override
    public void setCode(String code) {
        llRunendLast.setVisibility(View.VISIBLE);
        tvCode.setText(code);
    }

    @Override
    public void setStartDate(String startDate) {
        llRunendLast.setVisibility(View.VISIBLE);
        tvStartDate.setText(startDate);
    }

}
