/*
 * FragmentPagerAdapter with two fixed pages. Each page's fragment is built when the pager first
 * needs it.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivoro.android.suipaoandroid.fragment.FatTrendFragment;
import com.mivoro.android.suipaoandroid.fragment.HealthyReportFragment;

/**
 * 体脂检测报告的两页: the report list ("报告") and the trend ("趋势").
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the report list and any other position gives the trend.
        // FragmentPagerAdapter calls this only when the manager does not yet hold that page's
        // fragment.
        return position == 0 ? HealthyReportFragment.newInstance() : FatTrendFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must match the pages getItem can build; a larger count would show extra trend pages.
        return 2;
    }
}
