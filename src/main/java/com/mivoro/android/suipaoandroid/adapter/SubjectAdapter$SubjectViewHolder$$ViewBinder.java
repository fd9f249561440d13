/*
 * Binds the SubjectViewHolder's three fields to the item's views: the subject image, the name, and
 * the text under R.id.tv_subject_sort. Each lookup fails with the quoted field name when the view
 * is missing or of the wrong type, and unbind sets all three fields back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class SubjectAdapter$SubjectViewHolder$$ViewBinder<T extends SubjectAdapter.SubjectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_subject, "field 'ivSubject'");
    target.ivSubject = finder.castView(view, R.id.iv_subject, "field 'ivSubject'");
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'tvSubjectName'");
    target.tvSubjectName = finder.castView(view, R.id.tv_subject_name, "field 'tvSubjectName'");
    view = finder.findRequiredView(source, R.id.tv_subject_sort, "field 'tvSubjectSort'");
    target.tvSubjectSort = finder.castView(view, R.id.tv_subject_sort, "field 'tvSubjectSort'");
  }

  @Override public void unbind(T target) {
    target.ivSubject = null;
    target.tvSubjectName = null;
    target.tvSubjectSort = null;
  }
}
