/*
 * Wires the insurance confirm layout to InsuranceConfirmDialog. bind stores the name and card-id
 * text views in the target's fields. It also sends clicks on the cancel and commit buttons to
 * onViewClicked through debouncing listeners, which drop quick repeat taps. unbind clears only the
 * two text view fields; the buttons are never stored, so there is nothing else to clear. Each
 * lookup throws if its id is missing from the layout.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class InsuranceConfirmDialog$$ViewBinder<T extends InsuranceConfirmDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_cardid, "field 'tvUserCardid'");
        target.tvUserCardid = (TextView) finder.castView(view, R.id.tv_user_cardid, "field 'tvUserCardid'");
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvUserName = null;
        target.tvUserCardid = null;
    }
}
