/*
 * Backs a three-page pager in which every page is an ExerciseDataValueFragment. Each page learns
 * which one it is from the index passed to newInstance, and getCount fixes the page count at
 * three.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivoro.android.suipaoandroid.fragment.ExerciseDataValueFragment;

public class ExerciseDataPagerAdapter extends FragmentPagerAdapter{

    public ExerciseDataPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each case passes its own position, so page 1 gets newInstance(1). A position above 2
        // returns null.
        switch (position) {
            case 0:
                fragment = ExerciseDataValueFragment.newInstance(0);
                break;
            case 1:
                fragment = ExerciseDataValueFragment.newInstance(1);
                break;
            case 2:
                fragment = ExerciseDataValueFragment.newInstance(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
