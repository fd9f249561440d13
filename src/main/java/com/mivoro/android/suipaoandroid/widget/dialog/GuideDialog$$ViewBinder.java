/*
 * bind finds view_pager in the source and stores it, cast to NoScrollViewPager, in the target's
 * viewPager field; unbind sets that field back to null. A layout without that id makes bind throw.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

public class GuideDialog$$ViewBinder<T extends GuideDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (NoScrollViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
