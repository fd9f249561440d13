/*
 * Shows one chat text message as the sender's name, a colon and the formatted text, in the dark
 * translucent or white style the caller picks.
 */
package com.mivoro.android.suipaoandroid.function.rong;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMsgView extends BaseMsgView {

    private TextView usernameView;//昵称
    private TextView contentView;//评论内容

    public TextMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        usernameView = view.findViewById(R.id.username);
        contentView = view.findViewById(R.id.msg_text);
    }

    @Override
    public void bindMessage(MessageContent content, boolean isTipAccusation) {
        // The content must be a TextMessage carrying user info; other content fails at the cast,
        // and a missing sender fails at getName.
        TextMessage textMessage = (TextMessage) content;
        usernameView.setText(textMessage.getUserInfo().getName() + ": ");
        contentView.setText(MessageTextUtils.formatText(textMessage.getContent(), contentView.getTextSize()));
        // Padding is 5 pixels either way. true gives black at alpha 0x33 with white text, false
        // gives white with dark text. Both branches set the same properties, so a recycled row
        // never keeps the other style.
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
        // Encoded length over 3 in integer division: 61 gives 20.
        return content.encode().length / 3;
    }
}
