/*
 * Hosts the day, week and month exercise screens as three pages of a pager that cannot be swiped,
 * with a radio group that picks the page and a title bar with a back button. initData builds the
 * title bar, registers for EventBus, installs the pager adapter and checks the day button.
 * loadData then attaches the radio listener. A LogoutEvent delivered on the main thread closes the
 * screen through back(), and the EventBus registration is dropped in onDestroyView.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.ExerciseDataPagerAdapter;
import com.mivoro.android.suipaoandroid.event.LogoutEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我运动的数据
 * **/
public class ExerciseDataFragment extends BaseFragment {
    @Bind(R.id.bt_date)
    RadioButton btDate;
    @Bind(R.id.bt_week)
    RadioButton btWeek;
    @Bind(R.id.bt_month)
    RadioButton btMonth;
    @Bind(R.id.btg_tab_group)
    RadioGroup btgTabGroup;
    @Bind(R.id.nsvp_viewpager)
    NoScrollViewPager nsvpViewpager;
    public ExerciseDataFragment() {
    }

    /**
     * The arguments bundle is empty, so this is the same as the public constructor plus a non-null
     * getArguments().
     */
    public static ExerciseDataFragment newInstance(){
        Bundle bundle = new Bundle();
        ExerciseDataFragment messageFragment = new ExerciseDataFragment();
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_data_exercise;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed here, because page switching is handled entirely in this class.
        return null;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this).showBack(true)      //设置返回键是否显示
                .setTitle("运动数据")                       //设置标题名字
                .build();                                  //创建

        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated initData from failing.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        nsvpViewpager.setAdapter(new ExerciseDataPagerAdapter(getChildFragmentManager()));
        // With a limit of 2, pages up to two away from the current one are kept, so all three
        // pages (0, 1, 2) stay alive whichever one is shown.
        nsvpViewpager.setOffscreenPageLimit(2);
        // 默认选中日
        btDate.setChecked(true);
    }

    @Override
    public void loadData() {
        btgTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button id maps to a fixed page index. The false argument jumps to that page
                // without a scroll animation. Ids not listed leave the page unchanged.
                switch (checkedId){
                    case R.id.bt_date:
                        nsvpViewpager.setCurrentItem(0,false);
                        break;
                    case R.id.bt_week:
                        nsvpViewpager.setCurrentItem(1,false);
                        break;
                    case R.id.bt_month:
                        nsvpViewpager.setCurrentItem(2,false);
                        break;

                }
            }
        });
    }

    /**
     * MAIN thread mode makes back() run on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMain(LogoutEvent logoutEvent) {
        back();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This mirrors the guarded register in initData. Unregistering here stops logout events
        // from reaching a fragment whose views are gone.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
