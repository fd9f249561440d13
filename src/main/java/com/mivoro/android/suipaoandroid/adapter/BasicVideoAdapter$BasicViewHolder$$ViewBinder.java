/*
 * ButterKnife binder for BasicVideoAdapter.BasicViewHolder. bind finds the name, sort text and
 * image views by id and stores them in the holder, and unbind nulls the three fields.
 * findRequiredView fails with the quoted field name if an id is absent from
 * item_playback_live_line.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class BasicVideoAdapter$BasicViewHolder$$ViewBinder<T extends BasicVideoAdapter.BasicViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvSort = null;
        target.ivImg = null;
    }
}
