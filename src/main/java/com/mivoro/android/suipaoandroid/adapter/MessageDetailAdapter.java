/*
 * Lists messages in a RecyclerView, one item_message_content row for each entry, with a title and
 * a cover image in each row. onBindViewHolder passes the message at a position to
 * MessageViewHolder.bindData. bindData fills the row and sets a click that opens a
 * MessageWebFragment with the message's title and content through the hosting activity.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.MessageBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.web.MessageWebFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter {
    /**
     * Also used to start the web fragment, so it must be a BaseFragmenActivity and not just any
     * Context, because the click handler casts it.
     */
    private Context context;
    private List<MessageBean.DataBean.SpMessagesBean> messages;
    private LayoutInflater inflater;

    public MessageDetailAdapter(Context context, List<MessageBean.DataBean.SpMessagesBean> messages) {
        this.context = context;
        this.messages = messages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_content, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).bindData(messages.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_message_title)
        TextView tvTitle;
        @Bind(R.id.iv_message)
        ImageView ivMessage;

        public MessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each field is set on every call, with a blank title or the default image when the input
         * is empty, so a recycled row shows nothing of its previous message.
         */
        public void bindData(final MessageBean.DataBean.SpMessagesBean message, int position) {
            if (ObjectUtils.isNotEmpty(message.getTitile())) {
                tvTitle.setText(message.getTitile());
            } else {
                tvTitle.setText("");
            }
            if (ObjectUtils.isNotEmpty(message.getCoverImg())) {
                // The stored cover value goes through ImageUrlHelper.getImageUrl before loading,
                // and defaultdiagram2 is the placeholder in both branches.
                ImageLoader.loadImage(context, ivMessage, ImageUrlHelper.getImageUrl(message.getCoverImg()), R.drawable.defaultdiagram2);
            } else {
                ivMessage.setImageResource(R.drawable.defaultdiagram2);
            }

            // Each bind sets a new listener that replaces the old one and captures this message,
            // so a tap opens the message the row shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseFragmenActivity) context).start(MessageWebFragment.newInstance(message.getTitile(), message.getContent()));
                }
            });
        }
    }
}
