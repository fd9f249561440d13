/*
 * Fills the six view fields of a DiscoveryPlayback row holder from its item view and clears them
 * again. bind looks each id up with findRequiredView, then casts the found view to the field's
 * declared type with castView. unbind nulls the same six fields, so the holder stops referencing
 * the row's views.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class DiscoveryPlaybackAdapter$DiscoveryPlayback$$ViewBinder<T extends DiscoveryPlaybackAdapter.DiscoveryPlayback>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView raises an error when the id is absent from the source; the quoted field
		// name is only the label used in that error's message.
		view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
		target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
		view = finder.findRequiredView(source, R.id.tv_step_name, "field 'tvStepName'");
		target.tvStepName = finder.castView(view, R.id.tv_step_name, "field 'tvStepName'");
		view = finder.findRequiredView(source, R.id.tv_duration_action, "field 'tvDurationAction'");
		target.tvDurationAction = finder.castView(view, R.id.tv_duration_action, "field 'tvDurationAction'");
		view = finder.findRequiredView(source, R.id.tv_play_sum, "field 'tvPlaySum'");
		target.tvPlaySum = finder.castView(view, R.id.tv_play_sum, "field 'tvPlaySum'");
		view = finder.findRequiredView(source, R.id.tv_to_look, "field 'tvToLook'");
		target.tvToLook = finder.castView(view, R.id.tv_to_look, "field 'tvToLook'");
		view = finder.findRequiredView(source, R.id.tv_is_vip, "field 'tvIsVip'");
		target.tvIsVip = finder.castView(view, R.id.tv_is_vip, "field 'tvIsVip'");
	}

	@Override
	public void unbind(T target) {
		// The fields are cleared in the same set that bind filled, so none keeps a view after
		// unbinding.
		target.ivCover = null;
		target.tvStepName = null;
		target.tvDurationAction = null;
		target.tvPlaySum = null;
		target.tvToLook = null;
		target.tvIsVip = null;
	}
}
