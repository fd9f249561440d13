/*
 * Drives a three-page main pager. The titles array gives both the page count and each tab's label,
 * while getItem creates the fragment for each position: HomeFragment, then DiscoveryFragment, then
 * My2Fragment.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivoro.android.suipaoandroid.fragment.HomeFragment;
import com.mivoro.android.suipaoandroid.fragment.My2Fragment;
import com.mivoro.android.suipaoandroid.fragment.newVersion.DiscoveryFragment;
import com.mivoro.suipao_core.base.BaseFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets getCount and its order sets the tab labels, so the switch in getItem needs
     * one case per entry, in the same order.
     */
    private String[] titles = new String[]{"首页","客服","我的"};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = DiscoveryFragment.newInstance();
                break;
            case 2:
                fragment = My2Fragment.newInstance();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
