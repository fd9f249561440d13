/*
 * Binds DownloadFragment's rv_download list into its field and sends taps on tv_delete_download,
 * debounced, to the no-argument onViewClicked. unbind clears the field.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class DownloadFragment$$ViewBinder<T extends DownloadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if rv_download is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.rv_download, "field 'rvDownload'");
    target.rvDownload = finder.castView(view, R.id.rv_download, "field 'rvDownload'");
    view = finder.findRequiredView(source, R.id.tv_delete_download, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.rvDownload = null;
  }
}
