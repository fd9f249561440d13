/*
 * Butter Knife binder for HealthyCheckActivity. It looks up the back icon and the check button in
 * the source, and routes clicks on both to the target's single onViewClicked handler.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class HealthyCheckActivity$$ViewBinder<T extends HealthyCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view must exist in the layout. The description string names the handler method in
        // the error raised when the view is absent.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method \'onViewClicked\'");
        // The debouncing listener drops a repeat click that arrives in quick succession, so one
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_to_check, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nothing to release, because bind assigns no view fields on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
