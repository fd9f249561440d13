/*
 * Binds the title and cover image views of a message-detail row into
 * MessageDetailAdapter.MessageViewHolder with findRequiredView, and unbind nulls both fields.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MessageDetailAdapter$MessageViewHolder$$ViewBinder<T extends MessageDetailAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup stands alone, so binding in a different order from the holder's field
    // declarations has no effect.
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_message_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivMessage = null;
  }
}
