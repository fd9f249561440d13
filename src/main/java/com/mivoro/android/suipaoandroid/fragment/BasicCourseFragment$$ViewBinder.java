/*
 * Binds the fragment's list view, whose id rv_playback maps to the field rvBasicCourse, and nulls
 * that field in unbind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class BasicCourseFragment$$ViewBinder<T extends BasicCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_playback, "field 'rvBasicCourse'");
    target.rvBasicCourse = finder.castView(view, R.id.rv_playback, "field 'rvBasicCourse'");
  }

  @Override public void unbind(T target) {
    target.rvBasicCourse = null;
  }
}
