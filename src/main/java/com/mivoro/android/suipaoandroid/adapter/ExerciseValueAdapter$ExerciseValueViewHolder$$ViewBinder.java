/*
 * Copies the three views of one exercise-data row into the row holder's fields and clears them
 * again. Each id is required and cast to its field's type, and unbind nulls all three.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class ExerciseValueAdapter$ExerciseValueViewHolder$$ViewBinder<T extends ExerciseValueAdapter.ExerciseValueViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing or mistyped view fails here with the quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_exercise, "field 'tvExercise'");
        target.tvExercise = finder.castView(view, R.id.tv_exercise, "field 'tvExercise'");
        view = finder.findRequiredView(source, R.id.tv_exercise_step_num, "field 'tvExerciseStrpNum'");
        target.tvExerciseStrpNum = finder.castView(view, R.id.tv_exercise_step_num, "field 'tvExerciseStrpNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    /**
     * After this the holder keeps no references to its row views.
     */
    @Override public void unbind(T target) {
        target.tvExercise = null;
        target.tvExerciseStrpNum = null;
        target.tvTime = null;
    }
}
