/*
 * ButterKnife binder for CoachVideoAdapter.CoachViewHolder. bind finds the name, sort, image and
 * VIP-badge views by id and stores them in the holder, and unbind clears all four.
 * findRequiredView fails with the quoted field name if an id is missing from the row layout, which
 * must therefore contain tv_is_vip.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class CoachVideoAdapter$CoachViewHolder$$ViewBinder<T extends CoachVideoAdapter.CoachViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_is_vip, "field 'tvIsVip'");
        target.tvIsVip = finder.castView(view, R.id.tv_is_vip, "field 'tvIsVip'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvSort = null;
        target.ivImg = null;
        target.tvIsVip = null;
    }
}
