/*
 * Supplies a two-page pager in which position 0 gets a new CollectVideoFragment and position 1 an
 * AttentionCoachFragment. Each is built through its newInstance factory when FragmentPagerAdapter
 * asks getItem for a page it has not yet created.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivoro.android.suipaoandroid.fragment.AttentionCoachFragment;
import com.mivoro.android.suipaoandroid.fragment.CollectVideoFragment;
import com.mivoro.suipao_core.base.BaseFragment;

public class CollectAttentionPagerAdapter extends FragmentPagerAdapter {

    public CollectAttentionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // A position other than 0 or 1 matches no case and returns null. getCount keeps the pager
        // inside that range.
        switch (position) {
            case 0:
                fragment = CollectVideoFragment.newInstance();
                break;
            case 1:
                fragment = AttentionCoachFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
