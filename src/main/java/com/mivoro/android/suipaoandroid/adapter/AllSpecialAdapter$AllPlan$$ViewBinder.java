/*
 * ButterKnife binder for AllSpecialAdapter.AllPlan. bind looks up the image, name, summary and
 * check text views by id and stores them in the holder, and unbind clears all four fields.
 * findRequiredView fails with the quoted field name if any id is missing from the row layout.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllSpecialAdapter$AllPlan$$ViewBinder<T extends AllSpecialAdapter.AllPlan> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_special, "field 'ivSpecial'");
        target.ivSpecial = finder.castView(view, R.id.iv_special, "field 'ivSpecial'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
        target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
        view = finder.findRequiredView(source, R.id.tv_to_check, "field 'tvToCheck'");
        target.tvToCheck = finder.castView(view, R.id.tv_to_check, "field 'tvToCheck'");
    }

    @Override
    public void unbind(T target) {
        target.ivSpecial = null;
        target.tvName = null;
        target.tvSummary = null;
        target.tvToCheck = null;
    }
}
