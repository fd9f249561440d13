/*
 * Connects the target-setting layout to TargetSetFragment. bind fetches three value TextViews and
 * two SeekBars into the fragment's fields. It then hooks the save button, through a debounced
 * listener, to the no-argument onViewClicked. unbind nulls the five view fields so the fragment
 * keeps no references to that layout. Every lookup is required, so a layout missing any of these
 * ids fails during bind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class TargetSetFragment$$ViewBinder<T extends TargetSetFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // R.id.tv_sport_time_value
        view = finder.findRequiredView(source, R.id.tv_sport_time_value, "field 'tvSportTimeValue'");
        target.tvSportTimeValue = finder.castView(view, R.id.tv_sport_time_value, "field 'tvSportTimeValue'");
        // R.id.tv_week_sport_day_value
        view = finder.findRequiredView(source, R.id.tv_week_sport_day_value, "field 'tvWeekSportDayValue'");
        target.tvWeekSportDayValue = finder.castView(view, R.id.tv_week_sport_day_value, "field 'tvWeekSportDayValue'");
        // R.id.tv_day_sport_time_value
        view = finder.findRequiredView(source, R.id.tv_day_sport_time_value, "field 'tvDaySportTimeValue'");
        target.tvDaySportTimeValue = finder.castView(view, R.id.tv_day_sport_time_value, "field 'tvDaySportTimeValue'");
        // R.id.seek_bar_week_day
        view = finder.findRequiredView(source, R.id.seek_bar_week_day, "field 'seekWeekDay'");
        target.seekWeekDay = finder.castView(view, R.id.seek_bar_week_day, "field 'seekWeekDay'");
        // R.id.seek_bar_day_time
        view = finder.findRequiredView(source, R.id.seek_bar_day_time, "field 'seekDayTime'");
        target.seekDayTime = finder.castView(view, R.id.seek_bar_day_time, "field 'seekDayTime'");
        // The save button is looked up only to attach its listener; no field keeps it, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_save_target, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeated taps, which keeps a quick double tap
        // from firing two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvSportTimeValue = null;
        target.tvWeekSportDayValue = null;
        target.tvDaySportTimeValue = null;
        target.seekWeekDay = null;
        target.seekDayTime = null;
    }
}
