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
import com.mivoro.android.suipaoandroid.baen.MessageTypeBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists message categories with icon, name, latest message title, send time and unread count. The
 * caller's list is held by reference, so changes to it need a notify call here.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MessageTypeBean.DataBean> messageTypes;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;


    public MessageAdapter(Context context, List<MessageTypeBean.DataBean> messageTypes) {
        this.context = context;
        this.messageTypes = messageTypes;

        inflater = LayoutInflater.from(context);
    }

    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_type, parent, false);
        return new MessageViewHolder(view);
    }

    public void bindViewHolder(MessageViewHolder holder, int position) {
        holder.bindData(messageTypes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messageTypes.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter has one view type and only ever creates
        // MessageViewHolder.
        bindViewHolder((MessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_message)
        ImageView ivMessage;
        @Bind(R.id.tv_message_title)
        TextView tvMessageTitle;
        @Bind(R.id.tv_message_content)
        TextView tvMessageContent;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_message_num)
        TextView tvMessageNum;

        public MessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(final MessageTypeBean.DataBean dataBean, final int position) {
            if (ObjectUtils.isNotEmpty(dataBean.getTypeIcon())) {
                ImageLoader.loadImage(context, ivMessage, ImageUrlHelper.getImageUrl(dataBean.getTypeIcon()), R.drawable.defaultdiagram2);
            }
            if (ObjectUtils.isNotEmpty(dataBean.getTypeName())) {
                tvMessageTitle.setText(dataBean.getTypeName());
            }
            if (ObjectUtils.isNotEmpty(dataBean.getLastMessageTitle())) {
                tvMessageContent.setText(dataBean.getLastMessageTitle());
            }
            if (ObjectUtils.isNotEmpty(dataBean.getLastMessageSendDate())) {
                // The send date arrives as a string of epoch milliseconds, and parseLong throws on
                // anything non-numeric. It is shown to the minute in the device's default time
                // zone and locale, and seconds are dropped.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date = format.format(new Date(Long.parseLong(dataBean.getLastMessageSendDate())));
                tvDate.setText(date);
            }
            // Always written, so a count of 0 shows as "0".
            tvMessageNum.setText(String.valueOf(dataBean.getUnread()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before a tap. The position passed is the one from
                    // bind time.
                    onItemClickListener.onItemClick(dataBean, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MessageTypeBean.DataBean dataBean, int position);
    }
}
