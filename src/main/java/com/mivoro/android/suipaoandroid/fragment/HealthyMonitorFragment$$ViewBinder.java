/*
 * Looks up each required view of HealthyMonitorFragment's layout by id, casts it to the field's
 * type and assigns it to the fragment, then routes clicks on tv_what and tv_to_check to the
 * fragment's onViewClicked. bind must run against the inflated layout before the fragment uses any
 * of these fields. unbind clears the same eleven fields so the fragment stops referencing the
 * views.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.HealthyLinesView;

public class HealthyMonitorFragment$$ViewBinder<T extends HealthyMonitorFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports an error naming the field in the quoted description when the id
        // is missing from the layout, and castView does the same when the view is not of the
        // field's type.
        target.btBodyFatRate = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.bt_body_fat_rate, "field 'btBodyFatRate'"), R.id.bt_body_fat_rate, "field 'btBodyFatRate'");
        target.btBasalMetabolicRate = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.bt_basal_metabolic_rate, "field 'btBasalMetabolicRate'"), R.id.bt_basal_metabolic_rate, "field 'btBasalMetabolicRate'");
        target.btgTabGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.btg_tab_group, "field 'btgTabGroup'"), R.id.btg_tab_group, "field 'btgTabGroup'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        // One lookup serves both the field and its click handler, so the view is kept in a local
        // and reused for the listener below.
        View view = (View) finder.findRequiredView(source, R.id.tv_what, "field 'tvWhat' and method 'onViewClicked'");
        target.tvWhat = (TextView) finder.castView(view, R.id.tv_what, "field 'tvWhat'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvHealthyBodyList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_healthy_body_list, "field 'rvHealthyBodyList'"), R.id.rv_healthy_body_list, "field 'rvHealthyBodyList'");
        // The local is reused for the second clickable view; both listeners pass the clicked view
        // on, so onViewClicked can tell them apart by id.
        view = (View) finder.findRequiredView(source, R.id.tv_to_check, "field 'tvToCheck' and method 'onViewClicked'");
        target.tvToCheck = (TextView) finder.castView(view, R.id.tv_to_check, "field 'tvToCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"), R.id.rl_empty, "field 'rlEmpty'");
        target.svContent = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_content, "field 'svContent'"), R.id.sv_content, "field 'svContent'");
        target.hlvLines = (HealthyLinesView) finder.castView((View) finder.findRequiredView(source, R.id.hlv_lines, "field 'hlvLines'"), R.id.hlv_lines, "field 'hlvLines'");
        target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    }

    @Override
    public void unbind(T target) {
        // Only the fragment's references are dropped; the listeners set in bind stay on the views.
        target.btBodyFatRate = null;
        target.btBasalMetabolicRate = null;
        target.btgTabGroup = null;
        target.tvDate = null;
        target.tvWhat = null;
        target.rvHealthyBodyList = null;
        target.tvToCheck = null;
        target.rlEmpty = null;
        target.svContent = null;
        target.hlvLines = null;
        target.tvUnit = null;
    }
}
