/*
 * Copies the views of one exercise-record list row into the row holder's fields and clears them
 * again. bind looks up each required view by its id in the source and casts it to the field's
 * type. unbind sets the same eight fields back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class ExerciseRecordAdapter$ExerciseRecordViewHolder$$ViewBinder<T extends ExerciseRecordAdapter.ExerciseRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found first and then cast, with the field name passed as the description. A row
     * layout that lacks one of these ids, or holds a view of another type, fails here rather than
     * leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_year, "field 'rlYear'");
        target.rlYear = finder.castView(view, R.id.rl_year, "field 'rlYear'");
        view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
        view = finder.findRequiredView(source, R.id.rl_month, "field 'rlMonth'");
        target.rlMonth = finder.castView(view, R.id.rl_month, "field 'rlMonth'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.tv_km_value, "field 'tvKmValue'");
        target.tvKmValue = finder.castView(view, R.id.tv_km_value, "field 'tvKmValue'");
        view = finder.findRequiredView(source, R.id.tv_kcal_value, "field 'tvKcalValue'");
        target.tvKcalValue = finder.castView(view, R.id.tv_kcal_value, "field 'tvKcalValue'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
        target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    }

    /**
     * Clearing every field drops the holder's references to its row views after the row is
     * released. A field used after this call is null.
     */
    @Override public void unbind(T target) {
        target.rlYear = null;
        target.tvYear = null;
        target.rlMonth = null;
        target.tvMonth = null;
        target.tvKmValue = null;
        target.tvKcalValue = null;
        target.tvTime = null;
        target.ivNext = null;
    }
}
