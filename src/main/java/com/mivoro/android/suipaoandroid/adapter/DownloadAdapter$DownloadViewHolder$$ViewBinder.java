/*
 * Connects the two view fields of a DownloadViewHolder. bind finds iv_delete and tv_download_name
 * in the source, requiring both, and casts them to the field types. unbind sets both fields back
 * to null.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DownloadAdapter$DownloadViewHolder$$ViewBinder<T extends DownloadAdapter.DownloadViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted name only labels the error raised when the id is missing.
		view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
		target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
		view = finder.findRequiredView(source, R.id.tv_download_name, "field 'tvDownloadName'");
		target.tvDownloadName = finder.castView(view, R.id.tv_download_name, "field 'tvDownloadName'");
	}

	@Override
	public void unbind(T target) {
		target.ivDelete = null;
		target.tvDownloadName = null;
	}
}
