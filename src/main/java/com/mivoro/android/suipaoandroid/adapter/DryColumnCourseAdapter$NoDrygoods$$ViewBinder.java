/*
 * Binds the four view fields of a NoDrygoods row holder. bind looks up iv_course, tv_step_name,
 * tv_duration_action and tv_play_sum in the source, requires each one and casts it to the field's
 * type. unbind nulls the same four fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DryColumnCourseAdapter$NoDrygoods$$ViewBinder<T extends DryColumnCourseAdapter.NoDrygoods>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing iv_course in the inflated layout raises an error naming field ivCourse.
		view = finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'");
		target.ivCourse = finder.castView(view, R.id.iv_course, "field 'ivCourse'");
		view = finder.findRequiredView(source, R.id.tv_step_name, "field 'tvStepName'");
		target.tvStepName = finder.castView(view, R.id.tv_step_name, "field 'tvStepName'");
		view = finder.findRequiredView(source, R.id.tv_duration_action, "field 'tvDurationAction'");
		target.tvDurationAction = finder.castView(view, R.id.tv_duration_action, "field 'tvDurationAction'");
		view = finder.findRequiredView(source, R.id.tv_play_sum, "field 'tvPlaySum'");
		target.tvPlaySum = finder.castView(view, R.id.tv_play_sum, "field 'tvPlaySum'");
	}

	@Override
	public void unbind(T target) {
		// Fields are released in the same set bind filled.
		target.ivCourse = null;
		target.tvStepName = null;
		target.tvDurationAction = null;
		target.tvPlaySum = null;
	}
}
