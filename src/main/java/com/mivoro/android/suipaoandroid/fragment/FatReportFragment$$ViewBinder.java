/*
 * Fills the four view fields of a FatReportFragment from the source by resource id in bind, and
 * sets them back to null in unbind. Each description string names the field for the error raised
 * if that id is not found. castView converts the found View to the field's declared type.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class FatReportFragment$$ViewBinder<T extends FatReportFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
        target.svShare = finder.castView((View) finder.findRequiredView(source, R.id.sv_share, "field 'svShare'"), R.id.sv_share, "field 'svShare'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here, since bind set no listeners.
        target.webView = null;
        target.svShare = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
