/*
 * Binds the four view fields of an EstateViewHolder. bind looks up iv_image, tv_name, tv_content
 * and tv_next in the source, requires each one and casts it to the field's type. unbind nulls the
 * same four fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class EstateAdapter$EstateViewHolder$$ViewBinder<T extends EstateAdapter.EstateViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id raises an error labelled with the quoted field name.
		view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
		target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
		target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
	}

	@Override
	public void unbind(T target) {
		// Clearing all four lets the holder release its views once unbound.
		target.ivImage = null;
		target.tvName = null;
		target.tvContent = null;
		target.tvNext = null;
	}
}
