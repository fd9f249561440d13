/*
 * Supplies the pages of a two-tab swipe view. Position 0 builds the recharge-record fragment and
 * position 1 builds the cost-record fragment. The titles array sets both the page count and the
 * tab labels, so the array and getItem have to stay in step.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivoro.android.suipaoandroid.fragment.CostRecordFragment;
import com.mivoro.android.suipaoandroid.fragment.RechargeRecordFragment;

public class RecordPagerAdapter extends FragmentPagerAdapter {


    /**
     * Order must match the positions in getItem. A title added without a matching branch raises
     * getCount, and getItem then returns null for that page.
     */
    private String[] titles = {"充值记录","消费记录"};

    public RecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0){
            return  RechargeRecordFragment.newInstance();
        }else if (position == 1){
            return CostRecordFragment.newInstance();
        }

        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check is made, so a position outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
