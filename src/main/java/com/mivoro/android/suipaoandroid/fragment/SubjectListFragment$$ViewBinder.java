/*
 * Binds the subject list's RecyclerView into SubjectListFragment.rvSubject and clears that
 * reference on unbind; the lookup is required, so a layout without rv_subject fails during bind.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class SubjectListFragment$$ViewBinder<T extends SubjectListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // R.id.rv_subject
        view = finder.findRequiredView(source, R.id.rv_subject, "field 'rvSubject'");
        target.rvSubject = finder.castView(view, R.id.rv_subject, "field 'rvSubject'");
    }

    @Override
    public void unbind(T target) {
        target.rvSubject = null;
    }
}
