package com.mivoro.android.suipaoandroid.function.rong;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;

/**
 * The chat row for a message type that has no view of its own (see RongManager.getMessageView):
 * one line saying so, in the same two styles as the other message views.
 */
public class UnknownMsgView extends BaseMsgView {

    private TextView textView;

    public UnknownMsgView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setText("[暂不支持的消息]");
        addView(textView);
    }

    @Override
    public void bindMessage(MessageContent content, boolean isTipAccusation) {
        textView.setPadding(5, 5, 5, 5);
        if (isTipAccusation) {
            textView.setBackgroundColor(Color.parseColor("#33000000"));
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setTextColor(Color.parseColor("#504758"));
        }
    }

    @Override
    public float getMessageHeight(MessageContent content) {
        return textView.getLineHeight() + 5 + 5;
    }
}
