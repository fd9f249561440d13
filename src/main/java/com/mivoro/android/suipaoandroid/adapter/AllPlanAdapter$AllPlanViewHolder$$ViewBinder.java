/*
 * ButterKnife binder for AllPlanViewHolder. bind finds the title and cover views in the row by id
 * and stores them in the holder, and unbind sets both fields back to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AllPlanAdapter$AllPlanViewHolder$$ViewBinder<T extends AllPlanAdapter.AllPlanViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is missing, so the row
        // layout must contain both ids.
        view = finder.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle'");
        target.tvPlanTitle = finder.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'");
        view = finder.findRequiredView(source, R.id.iv_plan_cover, "field 'ivPlanCover'");
        target.ivPlanCover = finder.castView(view, R.id.iv_plan_cover, "field 'ivPlanCover'");
    }

    @Override
    public void unbind(T target) {
        target.tvPlanTitle = null;
        target.ivPlanCover = null;
    }
}
