/*
 * Base for message row views. Each subclass inflates its layout into this RelativeLayout, fills it
 * from a MessageContent in bindMessage and estimates its height.
 */
package com.mivoro.android.suipaoandroid.function.rong;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    /*
     *绑定数据
     * */
    public abstract void bindMessage(MessageContent content,boolean isTipAccusation);

    /*
     *获取绘制消息的高度
     * */
    public abstract float getMessageHeight(MessageContent content);

}
