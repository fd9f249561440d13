/*
 * Binds the share dialog's two required text views to its fields and routes clicks on both to its
 * single onViewClicked handler, which tells them apart by view id. unbind only clears the two
 * field references.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class BottomShareDialog$$ViewBinder<T extends BottomShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so renaming
    // an id in the layout needs a matching change here.
    view = finder.findRequiredView(source, R.id.tv_wechat_share, "field 'tvWeChatShare' and method 'onViewClicked'");
    target.tvWeChatShare = finder.castView(view, R.id.tv_wechat_share, "field 'tvWeChatShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechatfrient_share, "field 'tvWeChatFrient' and method 'onViewClicked'");
    target.tvWeChatFrient = finder.castView(view, R.id.tv_wechatfrient_share, "field 'tvWeChatFrient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvWeChatShare = null;
    target.tvWeChatFrient = null;
  }
}
