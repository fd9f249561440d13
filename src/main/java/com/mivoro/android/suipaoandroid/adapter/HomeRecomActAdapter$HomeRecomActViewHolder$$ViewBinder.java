/*
 * Connects the image and title views of a recommended-activity row holder to their layout views by
 * id, casting each view to its field's type. unbind nulls both fields, so the holder's views
 * cannot be used again until the next bind.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class HomeRecomActAdapter$HomeRecomActViewHolder$$ViewBinder<T extends HomeRecomActAdapter.HomeRecomActViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_recom_act, "field 'ivRecomAct'");
        target.ivRecomAct = finder.castView(view, R.id.iv_recom_act, "field 'ivRecomAct'");
        view = finder.findRequiredView(source, R.id.tv_recom_act, "field 'tvRecomAct'");
        target.tvRecomAct = finder.castView(view, R.id.tv_recom_act, "field 'tvRecomAct'");
    }

    @Override
    public void unbind(T target) {
        target.ivRecomAct = null;
        target.tvRecomAct = null;
    }
}
