/*
 * Shows a two-page screen switched by a radio group: the video button selects page 0 and the coach
 * button selects page 1 of a NoScrollViewPager filled by CollectAttentionPagerAdapter. initData
 * builds the title bar, sets the adapter and checks the video button. loadData attaches the group
 * listener afterwards, so that first check leaves the pager on its default page 0 without passing
 * through the listener.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.CollectAttentionPagerAdapter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

public class MyVideoFragment extends BaseFragment {
    @Bind(R.id.bt_coach)
    RadioButton btCoach;
    @Bind(R.id.bt_video)
    RadioButton btVideo;
    @Bind(R.id.btg_tab_group)
    RadioGroup btgTabGroup;
    @Bind(R.id.nsvp_viewpager)

    NoScrollViewPager nsvpViewpager;

    public static MyVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        MyVideoFragment myVideoFragment = new MyVideoFragment();
        myVideoFragment.setArguments(bundle);
        return myVideoFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_video_my;
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("我的视频")
                .build();
        nsvpViewpager.setAdapter(new CollectAttentionPagerAdapter(getChildFragmentManager()));
        // An offscreen limit of 1 keeps the page beside the current one alive, which with two
        // pages keeps both.
        nsvpViewpager.setOffscreenPageLimit(1);
        btVideo.setChecked(true);
    }

    @Override
    public void loadData() {
        btgTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // These page indexes must match the adapter's page order, and false switches pages
                // without the slide animation. Any other checked id leaves the page unchanged.
                switch (checkedId) {
                    case R.id.bt_video:
                        nsvpViewpager.setCurrentItem(0, false);
                        break;
                    case R.id.bt_coach:
                        nsvpViewpager.setCurrentItem(1, false);
                        break;
                }
            }
        });
    }
}
