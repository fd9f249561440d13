/*
 * Shows one gift message as a sender name and formatted content text, in a dark translucent style
 * or a white style chosen by the caller.
 */
package com.mivoro.android.suipaoandroid.function.rong;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;

import io.rong.imlib.model.MessageContent;

public class GiftMsgView extends BaseMsgView {

    private TextView usernameView;//昵称
    private TextView contentView;//打赏的礼物

    public GiftMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_gift_view, this);
        usernameView = view.findViewById(R.id.username);
        contentView = view.findViewById(R.id.content);
    }

    @Override
    public void bindMessage(MessageContent content,boolean isTipAccusation) {
        // The content must be a GiftMessage that carries user info, or the cast or the name lookup
        // throws.
        GiftMessage textMessage = (GiftMessage) content;
        usernameView.setText(textMessage.getUserInfo().getName() + ": ");
        contentView.setText(MessageTextUtils.formatText(textMessage.getContent(), contentView.getTextSize()));
        // Both styles use the same 5-pixel padding. true gives black at alpha 0x33 with white
        // text, false gives white with dark text. Because both branches set the same properties, a
        // reused view keeps no earlier style.
        if (isTipAccusation) {
            usernameView.setPadding(5, 5, 5, 5);
            usernameView.setBackgroundColor(Color.parseColor("#33000000"));
            contentView.setPadding(5, 5, 5, 5);
            contentView.setBackgroundColor(Color.parseColor("#33000000"));
            contentView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            usernameView.setPadding(5, 5, 5, 5);
            usernameView.setBackgroundColor(Color.parseColor("#ffffff"));
            contentView.setPadding(5, 5, 5, 5);
            contentView.setBackgroundColor(Color.parseColor("#ffffff"));
            contentView.setTextColor(Color.parseColor("#504758"));
        }
    }

    @Override
    public float getMessageHeight(MessageContent content) {
        // Integer division of the encoded length: a length of 100 gives 33.0.
        return content.encode().length / 3;
    }
}
