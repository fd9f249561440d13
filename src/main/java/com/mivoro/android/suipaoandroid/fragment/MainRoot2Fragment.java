/*
 * Root of the main screen: a pager of three pages switched by a bottom tab bar. initData sets up
 * push registration, the pager and an EventBus subscription, and loadData maps tab ids to page
 * indexes. onDestroyView releases the cost-status manager and unsubscribes. Several events, as
 * well as the base class's lazy-load lifecycle, rerun lazyLoad, which checks for upgrades and
 * clears the first-login flag.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;

import butterknife.Bind;
import cn.jpush.android.api.JPushInterface;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.MainPagerAdapter;
import com.mivoro.android.suipaoandroid.event.DeviceRefreshEvent;
import com.mivoro.android.suipaoandroid.event.DeviceStatusEvent;
import com.mivoro.android.suipaoandroid.event.IndexEvent;
import com.mivoro.android.suipaoandroid.event.TextEvent;
import com.mivoro.android.suipaoandroid.event.UserEvent;
import com.mivoro.android.suipaoandroid.function.CostStatusManager;
import com.mivoro.android.suipaoandroid.function.jpush.JPushTokenUtils;
import com.mivoro.android.suipaoandroid.function.netstatusbar.RefreshEvent;
import com.mivoro.suipao_core.base.BaseLazyFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.widget.NoScrollViewPager;
import com.tencent.bugly.beta.Beta;

import kale.ui.view.BottomTab;
import kale.ui.view.BottomTabGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainRoot2Fragment extends BaseLazyFragment {

    private boolean needRefresh;

    public static MainRoot2Fragment newInstance() {
        Bundle bundle = new Bundle();
        MainRoot2Fragment fragment = new MainRoot2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Bind(R.id.nsvp_viewpager)
    NoScrollViewPager mViewpager;
    @Bind(R.id.btg_tab_group)
    BottomTabGroup mTabGroup;
    @Bind(R.id.bt_home)
    BottomTab mBtHome;
    @Bind(R.id.bt_mine)
    BottomTab mBtMine;
    @Bind(R.id.bt_discover)
    BottomTab mBtDiscover;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the screen only hosts the pager and reacts to events.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_2_root_main;
    }

    @Override
    public void initData() {
        JPushTokenUtils.uploadPushToken(this, getContext());//提交极光PushToken
        JPushInterface.resumePush(getContext());
        mViewpager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // The home tab is checked to match page 0, the pager's starting page.
        mBtHome.setChecked(true);
        mViewpager.setOffscreenPageLimit(0);

        // EventBus throws if a subscriber registers twice, so this check guards against initData
        // running again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {//注册事件监听
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Beta.checkUpgrade(false, false);

        // The login flow sets isFirst to true on a first login. Once it is read here it is reset,
        // so later loads see a returning user.
        boolean isFirst = (boolean) PrefsUtils.getValue(activity, "isFirst", false);
        if (isFirst) {//重置首次进入标记
            PrefsUtils.putValue(activity, "isFirst", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void loadData() {
        //底部导航栏选项
        mTabGroup.setOnCheckedChangeListener(new BottomTabGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BottomTabGroup group, int checkedId) {
                // Page indexes follow the adapter's order: home 0, discover 1, mine 2. The false
                // argument switches pages without the scroll animation.
                switch (checkedId) {
                    case R.id.bt_home:
                        mViewpager.setCurrentItem(0, false);
                        break;
                    case R.id.bt_discover:
                        mViewpager.setCurrentItem(1, false);
                        break;
                    case R.id.bt_mine:
                        mViewpager.setCurrentItem(2, false);
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CostStatusManager.getInstance().release();
        if (EventBus.getDefault().isRegistered(this)) {//解绑事件分发，避免内存泄露
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startCostStatus(DeviceRefreshEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopCostStatus(DeviceStatusEvent event) {
        // A device status event marks the data stale and reruns lazyLoad at once.
        needRefresh = true;
        lazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upJPushRegisterId(TextEvent event) {
        // Uploads the push token again whenever a TextEvent is posted, on top of the upload done
        // in initData.
        JPushTokenUtils.uploadPushToken(this, getContext());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshenCacheData(RefreshEvent event) {
        lazyLoad();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainStatus(UserEvent event) {
        // Only the text find is handled. It switches to the discover tab by hand, keeping the tab
        // states in step with the pager, then posts IndexEvent 0 and reruns lazyLoad. Other texts
        // are ignored, and a null text throws from the string switch.
        switch (event.getUser().getText()) {
            case "find":
                mBtHome.setChecked(false);
                mBtDiscover.setChecked(true);
                mBtMine.setChecked(false);
                mViewpager.setCurrentItem(1, false);
                IndexEvent.post(0);
                lazyLoad();
                break;
        }
    }

}
