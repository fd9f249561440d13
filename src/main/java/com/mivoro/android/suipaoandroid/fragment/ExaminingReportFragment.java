/*
 * Report screen with two tabs, where a radio group drives a non-swiping pager whose pages come
 * from ReportPagerAdapter. initView installs the adapter, and initListener maps the checked radio
 * button to a page, so the pager moves only when a tab is checked. No presenter is used.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.ReportPagerAdapter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

/**
 * 体脂检测报告页面
 */
public class ExaminingReportFragment extends BaseFragment {

    @Bind(R.id.radio_button_1)
    RadioButton radioButton1;
    @Bind(R.id.radio_button_2)
    RadioButton radioButton2;
    @Bind(R.id.rg_tab)
    RadioGroup rgTab;
    @Bind(R.id.view_pager)
    NoScrollViewPager viewPager;


    public static ExaminingReportFragment newInstance() {
        Bundle args = new Bundle();
        ExaminingReportFragment fragment = new ExaminingReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null gives the base class no presenter for this screen; nothing here reads
        // one.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_examining_report;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("体脂检测报告")
                .build();
        // The child fragment manager ties the page fragments to this fragment, so they are managed
        // and destroyed with it rather than with the activity.
        viewPager.setAdapter(new ReportPagerAdapter(getChildFragmentManager()));
        // A limit of 2 keeps pages up to two positions away alive. With two pages, both stay
        // loaded once created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_1: {
                        // With smoothScroll false the pager jumps without animation; radio button
                        // 1 maps to page 0 and radio button 2 to page 1.
                        viewPager.setCurrentItem(0, false);
                    }
                    break;

                    case R.id.radio_button_2: {
                        viewPager.setCurrentItem(1, false);
                    }
                    break;


                    default:
                        break;
                }
            }
        });
    }
}
