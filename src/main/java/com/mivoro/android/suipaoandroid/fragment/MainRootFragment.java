/*
 * Shows the home screen: a pager of pages picked by a bottom tab group, plus a scan button and a
 * stop button that trade visibility according to device status. Status comes in three ways:
 * through CostStatusManager's in-use and idle listeners set in initData, through EventBus events
 * this fragment subscribes to, and through StopCostPresenter callbacks after a stop. RefreshEvent
 * reruns all of initData. EventBus registration starts in initView and ends in onDestroyView,
 * where CostStatusManager is also released. updateCostState is the single place that decides which
 * of the two buttons is visible.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.MapActivity;
import com.mivoro.android.suipaoandroid.activity.StartCostActivity;
import com.mivoro.android.suipaoandroid.activity.OverRunningActivity;
import com.mivoro.android.suipaoandroid.adapter.MainPagerAdapter;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.event.TextEvent;
import com.mivoro.android.suipaoandroid.event.DeviceStatusEvent;
import com.mivoro.android.suipaoandroid.function.CostStatusManager;
import com.mivoro.android.suipaoandroid.function.jpush.JPushTokenUtils;
import com.mivoro.android.suipaoandroid.function.netstatusbar.RefreshEvent;
import com.mivoro.android.suipaoandroid.presenter.StopCostPresenter;
import com.mivoro.android.suipaoandroid.view.MainView;
import com.mivoro.android.suipaoandroid.widget.dialog.StopCostDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.NoScrollViewPager;
import com.tencent.bugly.beta.Beta;

import kale.ui.view.BottomTab;
import kale.ui.view.BottomTabGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainRootFragment extends BaseFragment<MainView, StopCostPresenter> implements
        MainView {

    /**
     * MainRootFragment$$ViewBinder.bind sets these fields and its unbind sets them to null, so
     * they hold views only between those two calls.
     */
    @Bind(R.id.vp_main_pager)
    NoScrollViewPager vpMainPager;
    @Bind(R.id.bottom_tab_home)
    BottomTab bottomTabHome;
    @Bind(R.id.bottom_tab_nearby)
    BottomTab bottomTabNearby;
    /**
     * This text view is the working entry to the map, because bottomTabNearby is disabled in
     * initListener.
     */
    @Bind(R.id.btn_tab_nearb)
    TextView btnTabNearb;
    @Bind(R.id.bottom_tab_customer_service)
    BottomTab bottomTabCustomerService;
    @Bind(R.id.bottom_tab_my)
    BottomTab bottomTabMy;
    @Bind(R.id.bottom_tab_group)
    BottomTabGroup bottomTabGroup;
    @Bind(R.id.btn_open_scanner)
    ImageView btnOpenScanner;
    @Bind(R.id.btn_stop_cost)
    ImageView btnStopCost;

    public static MainRootFragment newInstance() {
        Bundle args = new Bundle();
        // The arguments bundle is empty; no state is passed in.
        MainRootFragment fragment = new MainRootFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public StopCostPresenter createPresenter() {
        // The presenter holds this fragment as its MainView, so stop results come back through
        // onStopped, onNotRunning and showMessage.
        return new StopCostPresenter(this);
    }

    /**
     * view
     */
    @Override
    public void initView() {
        // The register id is uploaded again whenever a TextEvent arrives.
        JPushTokenUtils.uploadPushToken(this, getContext());
        // The child fragment manager nests the pager's pages under this fragment.
        vpMainPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // Checking the home tab matches the pager's starting page 0.
        bottomTabHome.setChecked(true);
        // With a limit of 3, up to three pages on each side stay alive, so moving between pages 0
        // to 2 never recreates them.
        vpMainPager.setOffscreenPageLimit(3);

        //注册消息总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if a subscriber registers twice, so the check keeps a repeated
            // initView from failing.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * data
     */
    @Override
    public void initData() {
        // freshenCacheData (a RefreshEvent) calls this method again, so every step here runs
        // again on each refresh, including the upgrade check and requestStatus().
        super.initData();
        //检测更新
        Beta.checkUpgrade(false,false);
        //状态栏
        CostStatusManager.getInstance().requestStatus();
        // Both listeners are set before checkStatus() so that the state it reports reaches the
        // buttons.
        CostStatusManager.getInstance().setInUseListener(new CostStatusManager.OnInUseListener() {
            @Override
            public void onInUse() {
                // Hides the scanner button and shows the stop button.
                updateCostState(DeviceStatus.使用中);
            }
        });
        CostStatusManager.getInstance().setIdleListener(new CostStatusManager.OnIdleListener() {
            @Override
            public void onIdle() {
                updateCostState(DeviceStatus.未使用);
            }
        });
        // The result of this check reaches the buttons through whichever of the two listeners
        // above CostStatusManager calls.
        CostStatusManager.getInstance().checkStatus();
    }

    /**
     * listener
     */
    @Override
    public void initListener() {
        bottomTabGroup.setOnCheckedChangeListener(new BottomTabGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BottomTabGroup group, int id) {
                // Tab ids map to page indexes 0, 1 and 2. The Nearby tab has no case, so it leaves
                // the page unchanged. Passing false switches pages without the scroll animation.
                switch (id) {
                    case R.id.bottom_tab_home:  // 首页
                        vpMainPager.setCurrentItem(0, false);
                        break;
                    case R.id.bottom_tab_customer_service: // 客服
                        vpMainPager.setCurrentItem(1, false);
                        break;
                    case R.id.bottom_tab_my: // 我的
                        vpMainPager.setCurrentItem(2, false);
                        break;
                    default:
                        break;
                }
            }
        });

        //禁用附近按钮
        bottomTabNearby.setEnabled(false);
        btnTabNearb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MapActivity from the host activity.
                activity.startActivity(new Intent(activity, MapActivity.class));
            }
        });


        btnStopCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created on each click. Confirming its stop action calls
                // presenter.stop, which reports back through onStopped or onNotRunning.
                StopCostDialog dialog = new StopCostDialog();
                dialog.show(getFragmentManager(),StopCostDialog.class.getName());
                dialog.setStopListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.stop();
                    }
                });
            }
        });
    }

    @Override
    public Object getLayout() {
        // BaseFragment receives this as an Object; here it is a layout resource id.
        return R.layout.fragment_main_root;
    }


    @OnClick(R.id.btn_open_scanner)
    public void onViewClicked() {
        // This runs through the debounced listener set by the view binder.
        activity.startActivity(new Intent(activity, StartCostActivity.class));
    }


    @Override
    public void onDestroyView() {
        // The base class finishes tearing down the view first; the release and unregister follow.
        super.onDestroyView();
        //释放资源
        CostStatusManager.getInstance().release();
        // Unregistering keeps status events from calling updateCostState on views that belong to
        // the destroyed view hierarchy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startCostStatus(DeviceRefreshEvent event) {
        // The event's state is applied directly, with no call back to CostStatusManager.
        updateCostState(event.getState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopCostStatus(DeviceStatusEvent event) {
        // The event's contents are not read. It only triggers a new check, whose answer arrives
        // through the listeners set in initData.
        CostStatusManager.getInstance().checkStatus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upJPushRegisterId(TextEvent event) {
        // The event's contents are not read; any TextEvent triggers the upload.
        JPushTokenUtils.uploadPushToken(this, getContext());
    }


    /**
     * 更新按钮状态
     */
    public void updateCostState(DeviceStatus status) {
        // A null status throws NullPointerException from this switch. Any value other than the two
        // cases leaves both buttons as they are.
        switch (status) {
            case 未使用:
                // DeviceStatus.未使用 shows the scanner button and hides the stop button completely.
                btnOpenScanner.setVisibility(View.VISIBLE);
                btnStopCost.setVisibility(View.GONE);
                break;
            case 使用中:
                btnOpenScanner.setVisibility(View.GONE);
                btnStopCost.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 显示Dialog
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    /**
     * 取消Dialog
     */
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * 结束停车
     */
    @Override
    public void onStopped() {
        // The buttons are reset before leaving, so they already show the idle state when the user
        // comes back from OverRunningActivity.
        updateCostState(DeviceStatus.未使用);
        activity.startActivity(new Intent(activity, OverRunningActivity.class));
    }

    @Override
    public void onNotRunning() {
        // The stop request found nothing running, so only the buttons are reset and no screen is
        // opened.
        updateCostState(DeviceStatus.未使用);
    }

    @Override
    public String getSn() {
        // Returns the pager's current index as text. For example, on the 我的 tab (page 2) this
        // returns "2".
        return String.valueOf(vpMainPager.getCurrentItem());
    }

    /**
     * 此处刷新状态栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshenCacheData(RefreshEvent event) {
        // Reruns every step of initData, including setting both status listeners again and calling
        // checkStatus.
        initData();
    }
}
