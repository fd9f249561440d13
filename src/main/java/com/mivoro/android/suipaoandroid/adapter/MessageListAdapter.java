/*
 * List adapter that inflates a message row only when there is no view to reuse. It fills in just
 * the title and hides the row's icon.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.MessageBean;
import com.mivoro.suipao_core.base.ListAdapter;

/**
 * 消息列表: one row per message, its title.
 */
public class MessageListAdapter extends ListAdapter<MessageBean.DataBean.RecordsBean> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false: the parent supplies the layout params, and the list adds the
            // row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_content, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(getItem(position).getTitle());
        // Hidden on every bind, so no row shows the icon, including rows built from recycled
        // views.
        convertView.findViewById(R.id.iv_message).setVisibility(View.GONE);
        return convertView;
    }
}
