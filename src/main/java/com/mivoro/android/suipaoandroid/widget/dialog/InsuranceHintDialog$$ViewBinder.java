/*
 * Sends clicks on the attestation and cancel buttons of the insurance hint layout to the target's
 * onViewClicked through debouncing listeners, which drop quick repeat taps. Neither button is
 * stored in a field. bind throws if either id is missing from the layout.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class InsuranceHintDialog$$ViewBinder<T extends InsuranceHintDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_attestation, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Empty because bind sets no fields on the target; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
    }
}
