/*
 * Chooses the detail fragment from an ExerciseDetailData. The data comes from the "detail" entry
 * of the Bundle extra "data" in the launching intent.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.os.Bundle;

import com.mivoro.android.suipaoandroid.baen.ExerciseDetailData;
import com.mivoro.android.suipaoandroid.fragment.DayExerFragment;
import com.mivoro.android.suipaoandroid.fragment.ExerciseDetailFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;

public class ExerDetailActivity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        Bundle bundle = getIntent().getBundleExtra("data");
        ExerciseDetailData data = (ExerciseDetailData) bundle.get("detail");
        // A type of exactly "day" gets DayExerFragment with the data. Any other type, null
        // included, gets ExerciseDetailFragment with the data. Missing data gets
        // ExerciseDetailFragment with null.
        return ObjectUtils.isNotNull(data) ?
                "day".equals(data.getType()) ? DayExerFragment.newInstance(data) :
                        ExerciseDetailFragment.newInstance(data) : ExerciseDetailFragment.newInstance(null);

    }
}
