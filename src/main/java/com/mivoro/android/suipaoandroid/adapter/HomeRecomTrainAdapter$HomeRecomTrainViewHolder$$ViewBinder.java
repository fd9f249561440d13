/*
 * Connects the image, name and content views of a recommended-train row holder to their layout
 * views by id, casting each view to its field's type. unbind sets all three fields back to null,
 * after which the holder must be bound again before its views are used.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HomeRecomTrainAdapter$HomeRecomTrainViewHolder$$ViewBinder<T extends HomeRecomTrainAdapter.HomeRecomTrainViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_recom_train, "field 'ivRecomTrain'");
        target.ivRecomTrain = finder.castView(view, R.id.iv_recom_train, "field 'ivRecomTrain'");
        view = finder.findRequiredView(source, R.id.tv_recom_train_name, "field 'tvRecomTrainName'");
        target.tvRecomTrainName = finder.castView(view, R.id.tv_recom_train_name, "field 'tvRecomTrainName'");
        view = finder.findRequiredView(source, R.id.tv_train_content, "field 'tvTrainContent'");
        target.tvTrainContent = finder.castView(view, R.id.tv_train_content, "field 'tvTrainContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views of the released layout.
        target.ivRecomTrain = null;
        target.tvRecomTrainName = null;
        target.tvTrainContent = null;
    }
}
