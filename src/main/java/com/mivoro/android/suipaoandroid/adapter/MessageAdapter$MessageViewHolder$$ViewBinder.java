/*
 * Copies five view references (message image, title, content, date and count views) from a message
 * row into a MessageAdapter.MessageViewHolder, and clears them on unbind. Each lookup uses
 * findRequiredView, so a row that lacks any of these ids fails at binding time with the quoted
 * field name in the error.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MessageAdapter$MessageViewHolder$$ViewBinder<T extends MessageAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tvMessageContent'");
    target.tvMessageContent = finder.castView(view, R.id.tv_message_content, "field 'tvMessageContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind set, so the holder keeps no view references afterwards.
    target.ivMessage = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
    target.tvDate = null;
    target.tvMessageNum = null;
  }
}
