/*
 * Connects PlanDetailFragment's view fields to its inflated layout and detaches them again. bind
 * looks each view up by resource id in source, casts it to the field's type and assigns it to
 * target. The two back icons also get a click listener that forwards to target.ViewClick. unbind
 * sets the same ten fields back to null, so the fragment must not touch them after that.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class PlanDetailFragment$$ViewBinder<T extends PlanDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The last argument of each lookup is the text ButterKnife puts into its error when a
        // required view is missing from the layout, so a renamed id fails here at bind time rather
        // than later as a null field.
        target.ivPlanTopImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_plan_top_img, "field 'ivPlanTopImg'"), R.id.iv_plan_top_img, "field 'ivPlanTopImg'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back_white, "field 'ivBackWhite' and method 'ViewClick'");
        target.ivBackWhite = finder.castView(view, R.id.iv_back_white, "field 'ivBackWhite'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.tvWhiteTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_white_title, "field 'tvWhiteTitle'"), R.id.tv_white_title, "field 'tvWhiteTitle'");
        target.tvPlanContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_plan_content, "field 'tvPlanContent'"), R.id.tv_plan_content, "field 'tvPlanContent'");
        target.rvPlan = finder.castView((View) finder.findRequiredView(source, R.id.rv_plan, "field 'rvPlan'"), R.id.rv_plan, "field 'rvPlan'");
        view = (View) finder.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'ViewClick'");
        target.ivBackBlack = finder.castView(view, R.id.iv_back_black, "field 'ivBackBlack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlScrollTo = finder.castView((View) finder.findRequiredView(source, R.id.rl_scroll_to, "field 'rlScrollTo'"), R.id.rl_scroll_to, "field 'rlScrollTo'");
        target.rlBefore = finder.castView((View) finder.findRequiredView(source, R.id.rl_before, "field 'rlBefore'"), R.id.rl_before, "field 'rlBefore'");
        target.myScrollView = finder.castView((View) finder.findRequiredView(source, R.id.msc_scroll, "field 'myScrollView'"), R.id.msc_scroll, "field 'myScrollView'");
    }

    /**
     * Clears every field that bind assigned; the click listeners set on the two back icons are not
     * removed here.
     */
    @Override public void unbind(T target) {
        target.ivPlanTopImg = null;
        target.ivBackWhite = null;
        target.tvWhiteTitle = null;
        target.tvPlanContent = null;
        target.rvPlan = null;
        target.ivBackBlack = null;
        target.tvTitle = null;
        target.rlScrollTo = null;
        target.rlBefore = null;
        target.myScrollView = null;
    }
}
