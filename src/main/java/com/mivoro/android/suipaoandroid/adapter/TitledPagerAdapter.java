/*
 * Pages through a caller-supplied list of AbstractPresenter fragments, taking getItem and getCount
 * straight from that list. A tab's title comes from the separate titles list when the
 * three-argument constructor supplied one, and otherwise from that fragment's own getTitle.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivoro.android.suipaoandroid.function.AbstractPresenter;

import java.util.List;

public class TitledPagerAdapter extends FragmentPagerAdapter{
    private List<AbstractPresenter> fragments;
    private List<String> titles;

    public TitledPagerAdapter(FragmentManager fm, List<AbstractPresenter> fragments,  List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TitledPagerAdapter(FragmentManager fm, List<AbstractPresenter> fragments){
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is set, it needs at least as many entries as fragments, because it is
        // indexed by the same position.
        return titles!=null?titles.get(position):fragments.get(position).getTitle();
    }
}
