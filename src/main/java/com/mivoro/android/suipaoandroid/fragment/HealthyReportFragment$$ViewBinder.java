/*
 * Assigns HealthyReportFragment's five view fields from its inflated layout by id, casting each to
 * its field type, and nulls the same five in unbind. No click listeners are wired here; the
 * fragment sets its own in loadData.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class HealthyReportFragment$$ViewBinder<T extends HealthyReportFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required; a missing id or a view of the wrong type reports an error
        // naming the field in the quoted description.
        target.rvReportList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_report_list, "field 'rvReportList'"), R.id.rv_report_list, "field 'rvReportList'");
        target.basicEmptyView = (BasicEmptyView) finder.castView((View) finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'"), R.id.basic_empty_view, "field 'basicEmptyView'");
        target.ptrlRefresh = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptrl_refresh, "field 'ptrlRefresh'"), R.id.ptrl_refresh, "field 'ptrlRefresh'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"), R.id.rl_empty, "field 'rlEmpty'");
        target.tvToCheck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_to_check, "field 'tvToCheck'"), R.id.tv_to_check, "field 'tvToCheck'");
    }

    @Override
    public void unbind(T target) {
        // Only the fragment's references are cleared; the views themselves are left untouched.
        target.rvReportList = null;
        target.basicEmptyView = null;
        target.ptrlRefresh = null;
        target.rlEmpty = null;
        target.tvToCheck = null;
    }
}
