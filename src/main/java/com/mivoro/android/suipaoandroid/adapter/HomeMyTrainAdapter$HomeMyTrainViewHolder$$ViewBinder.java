/*
 * Connects the four view fields of a my-train row holder to the views of its inflated layout, and
 * clears them again. bind looks up each view by id in the source and casts it to the field's type.
 * unbind sets the same fields back to null, so it must follow bind, and the holder must not touch
 * those views after unbind.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HomeMyTrainAdapter$HomeMyTrainViewHolder$$ViewBinder<T extends HomeMyTrainAdapter.HomeMyTrainViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name only labels the failure message raised when no view has this id or
        // the view has another type.
        view = finder.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore'");
        target.tvShowMore = finder.castView(view, R.id.tv_show_more, "field 'tvShowMore'");
        view = finder.findRequiredView(source, R.id.rl_train, "field 'rlTrain'");
        target.rlTrain = finder.castView(view, R.id.rl_train, "field 'rlTrain'");
        view = finder.findRequiredView(source, R.id.tv_my_train_name, "field 'tvMyTrainName'");
        target.tvMyTrainName = finder.castView(view, R.id.tv_my_train_name, "field 'tvMyTrainName'");
        view = finder.findRequiredView(source, R.id.tv_train_num, "field 'tvTrainNum'");
        target.tvTrainNum = finder.castView(view, R.id.tv_train_num, "field 'tvTrainNum'");
    }

    @Override
    public void unbind(T target) {
        target.tvShowMore = null;
        target.rlTrain = null;
        target.tvMyTrainName = null;
        target.tvTrainNum = null;
    }
}
