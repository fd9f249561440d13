package com.mivoro.android.suipaoandroid.function.rong;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;

/**
 * A gift sent to the live room (e.g. a like), shown by GiftMsgView: its type and the text shown
 * for it, encoded as JSON {"type": ..., "content": ..., "user": {...}}.
 */
public class GiftMessage extends MessageContent {

    private final String type;
    private final String content;

    public GiftMessage(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("content", content);
            putUserInfo(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }
}
