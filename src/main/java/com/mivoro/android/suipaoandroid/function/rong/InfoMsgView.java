/*
 * Shows an information notification message as an optional sender name and a notice text, styled
 * like the other message views. Unlike the text and gift views, it checks the sender and the text
 * for null before using them.
 */
package com.mivoro.android.suipaoandroid.function.rong;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.util.ObjectUtils;

import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

public class InfoMsgView extends BaseMsgView {

    private TextView usernameView;//昵称
    private TextView infoTextView;//显示的text

    public InfoMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_info_view, this);
        usernameView = view.findViewById(R.id.username);
        infoTextView = view.findViewById(R.id.info_text);
    }

    /*
     *绑定数据
     * */
    @Override
    public void bindMessage(MessageContent content, boolean isTipAccusation) {
        // The content must be an InformationNotificationMessage, or the cast throws.
        InformationNotificationMessage infoMessage = (InformationNotificationMessage) content;
        // Missing user info clears the name, so a reused view shows no earlier name.
        if (ObjectUtils.isNotNull(usernameView) && ObjectUtils.isNotNull(infoMessage)) {
            // The name is followed by a space, not the colon the text and gift views use.
            if (ObjectUtils.isNotNull(infoMessage.getUserInfo()) && ObjectUtils.isNotNull(infoMessage.getUserInfo().getName()))
                usernameView.setText(infoMessage.getUserInfo().getName() + " ");
            else
                usernameView.setText("");
        }
        if (ObjectUtils.isNotNull(infoTextView) && ObjectUtils.isNotNull(infoMessage)) {
            // The info text is set only when the message is present.
            // Otherwise the earlier text stays.
            if (ObjectUtils.isNotNull(infoMessage.getMessage()))
                infoTextView.setText(infoMessage.getMessage());
        }
        // The styling runs without the null checks above and relies on both views found in the
        // constructor. true gives black at alpha 0x33 with white text, false gives white with dark
        // text, each with 5-pixel padding.
        if (isTipAccusation) {
            usernameView.setPadding(5, 5, 5, 5);
            usernameView.setBackgroundColor(Color.parseColor("#33000000"));
            infoTextView.setPadding(5, 5, 5, 5);
            infoTextView.setBackgroundColor(Color.parseColor("#33000000"));
            infoTextView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            usernameView.setPadding(5, 5, 5, 5);
            usernameView.setBackgroundColor(Color.parseColor("#ffffff"));
            infoTextView.setPadding(5, 5, 5, 5);
            infoTextView.setBackgroundColor(Color.parseColor("#ffffff"));
            infoTextView.setTextColor(Color.parseColor("#504758"));
        }
    }

    /*
     *获取绘制消息的高度
     * */
    @Override
    public float getMessageHeight(MessageContent content) {
        // Same estimate as the other views: the encoded length over 3 in integer division, so 90
        // gives 30.
        return content.encode().length / 3;
    }
}
