/*
 * Connects the image, title, summary and time views of a strategy row holder to their layout views
 * by id, casting each view to its field's type before storing it. unbind nulls the same four
 * fields, so the holder's views can be used only between a bind and the next unbind.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HomeStrategyAdapter$HomeStrategyViewHolder$$ViewBinder<T extends HomeStrategyAdapter.HomeStrategyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_strategy, "field 'ivStrategy'");
        target.ivStrategy = finder.castView(view, R.id.iv_strategy, "field 'ivStrategy'");
        view = finder.findRequiredView(source, R.id.tv_strategy_name, "field 'tvStrategyName'");
        target.tvStrategyName = finder.castView(view, R.id.tv_strategy_name, "field 'tvStrategyName'");
        view = finder.findRequiredView(source, R.id.tv_strategy_content, "field 'tvStrategyContent'");
        target.tvStrategyContent = finder.castView(view, R.id.tv_strategy_content, "field 'tvStrategyContent'");
        // tv_time receives the date text that the strategy holder writes on each bind.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.ivStrategy = null;
        target.tvStrategyName = null;
        target.tvStrategyContent = null;
        target.tvTime = null;
    }
}
