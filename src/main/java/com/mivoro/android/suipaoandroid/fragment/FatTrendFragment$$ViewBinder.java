/*
 * Assigns the chart and empty view of a FatTrendFragment by resource id in bind, failing with the
 * named field if one is missing, and nulls both in unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class FatTrendFragment$$ViewBinder<T extends FatTrendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLineChart = finder.castView((View) finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'"), R.id.line_chart, "field 'mLineChart'");
        target.basicEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'"), R.id.basic_empty_view, "field 'basicEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references leaves the fragment holding no view from the old layout.
        target.mLineChart = null;
        target.basicEmptyView = null;
    }
}
