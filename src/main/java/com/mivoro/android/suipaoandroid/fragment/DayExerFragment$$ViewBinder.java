/*
 * Connects DayExerFragment's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each layout id in the source through the ButterKnife finder, casts the view
 * found to the field's declared type and stores it on the target. unbind sets the same nineteen
 * fields back to null. The fragment's code can only use these views after bind has run. Both
 * methods must name the same fields so that no view reference is kept after unbinding.
 */
package com.mivoro.android.suipaoandroid.fragment;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DayExerFragment$$ViewBinder<T extends DayExerFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the field description when an id is missing
     * from the view hierarchy given as source, so every id listed here must exist in the
     * fragment's layout. castView then converts the view to the type of the receiving field, for
     * example rv_radar becomes a RadarView and btn_share a Button.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvDuration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'");
        target.tvKm = finder.castView(finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'"), R.id.tv_km, "field 'tvKm'");
        target.tvKcal = finder.castView(finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'"), R.id.tv_kcal, "field 'tvKcal'");
        target.tvSteps = finder.castView(finder.findRequiredView(source, R.id.tv_steps, "field 'tvSteps'"), R.id.tv_steps, "field 'tvSteps'");
        target.tvVelocity = finder.castView(finder.findRequiredView(source, R.id.tv_velocity, "field 'tvVelocity'"), R.id.tv_velocity, "field 'tvVelocity'");
        target.tvRanderDuration = finder.castView(finder.findRequiredView(source, R.id.tv_rander_duration, "field 'tvRanderDuration'"), R.id.tv_rander_duration, "field 'tvRanderDuration'");
        target.tvRanderKm = finder.castView(finder.findRequiredView(source, R.id.tv_rander_km, "field 'tvRanderKm'"), R.id.tv_rander_km, "field 'tvRanderKm'");
        target.tvRanderKcal = finder.castView(finder.findRequiredView(source, R.id.tv_rander_kcal, "field 'tvRanderKcal'"), R.id.tv_rander_kcal, "field 'tvRanderKcal'");
        target.tvRanderSteps = finder.castView(finder.findRequiredView(source, R.id.tv_rander_steps, "field 'tvRanderSteps'"), R.id.tv_rander_steps, "field 'tvRanderSteps'");
        target.tvRanderVelocity = finder.castView(finder.findRequiredView(source, R.id.tv_rander_velocity, "field 'tvRanderVelocity'"), R.id.tv_rander_velocity, "field 'tvRanderVelocity'");
        // rv_radar is the only field here typed as a custom chart widget, so its layout element
        // must be that widget class or the cast fails.
        target.rvRadar = finder.castView(finder.findRequiredView(source, R.id.rv_radar, "field 'rvRadar'"), R.id.rv_radar, "field 'rvRadar'");
        target.tvDayTime = finder.castView(finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'"), R.id.tv_day_time, "field 'tvDayTime'");
        target.btnShare = finder.castView(finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'"), R.id.btn_share, "field 'btnShare'");
        target.rlData = finder.castView(finder.findRequiredView(source, R.id.rl_data, "field 'rlData'"), R.id.rl_data, "field 'rlData'");
        target.ivUser = finder.castView(finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'"), R.id.iv_user, "field 'ivUser'");
        target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvSportDay = finder.castView(finder.findRequiredView(source, R.id.tv_sport_day, "field 'tvSportDay'"), R.id.tv_sport_day, "field 'tvSportDay'");
        target.llSnp = finder.castView(finder.findRequiredView(source, R.id.ll_snp, "field 'llSnp'"), R.id.ll_snp, "field 'llSnp'");
        target.tvDateSnp = finder.castView(finder.findRequiredView(source, R.id.tv_date_snp, "field 'tvDateSnp'"), R.id.tv_date_snp, "field 'tvDateSnp'");
    }

    /**
     * Clearing every bound field lets the fragment's old view tree be released while the fragment
     * object itself stays alive. After this call, any code that reads these fields without a null
     * check will fail.
     */
    @Override
    public void unbind(T target) {
        target.tvDuration = null;
        target.tvKm = null;
        target.tvKcal = null;
        target.tvSteps = null;
        target.tvVelocity = null;
        target.tvRanderDuration = null;
        target.tvRanderKm = null;
        target.tvRanderKcal = null;
        target.tvRanderSteps = null;
        target.tvRanderVelocity = null;
        target.rvRadar = null;
        target.tvDayTime = null;
        target.btnShare = null;
        target.rlData = null;
        target.ivUser = null;
        target.tvUserName = null;
        target.tvSportDay = null;
        target.llSnp = null;
        target.tvDateSnp = null;
    }
}
