/*
 * Copies the three views of one exercise-target row into the row holder's fields and clears them
 * again. Each id must exist in the layout and match its field's type, or binding fails.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class ExerciseTargetAdapter$ExerciseTargetViewHolder$$ViewBinder<T extends ExerciseTargetAdapter.ExerciseTargetViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required, so a missing id fails with the quoted field name rather than leaving
     * a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.pb_target, "field 'pbTarget'");
        target.pbTarget = finder.castView(view, R.id.pb_target, "field 'pbTarget'");
        view = finder.findRequiredView(source, R.id.tv_target_status, "field 'tvTargetStatus'");
        target.tvTargetStatus = finder.castView(view, R.id.tv_target_status, "field 'tvTargetStatus'");
    }

    /**
     * Nulls all three fields so the holder keeps no row views after release.
     */
    @Override public void unbind(T target) {
        target.tvTime = null;
        target.pbTarget = null;
        target.tvTargetStatus = null;
    }
}
