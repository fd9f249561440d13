/*
 * Wires the bottom share sheet's layout to BottomShearDialog. bind finds the two share buttons and
 * the cancel button in the source and stores the two share buttons in the target's fields. It
 * sends clicks on all three buttons to the target's onViewClicked through debouncing listeners,
 * which drop quick repeat taps. unbind clears only the two stored fields; the click listeners stay
 * on the views. Every lookup goes through findRequiredView, so a layout missing any of the three
 * ids makes bind throw.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class BottomShearDialog$$ViewBinder<T extends BottomShearDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_share_pyq, "field 'btnSharePyq' and method 'onViewClicked'");
        target.btnSharePyq = (LinearLayout) finder.castView(view, R.id.btn_share_pyq, "field 'btnSharePyq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_share_hy, "field 'btnShareHy' and method 'onViewClicked'");
        target.btnShareHy = (LinearLayout) finder.castView(view, R.id.btn_share_hy, "field 'btnShareHy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel button is looked up only to attach its click listener; no field of the target
        // holds it.
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btnSharePyq = null;
        target.btnShareHy = null;
    }
}
