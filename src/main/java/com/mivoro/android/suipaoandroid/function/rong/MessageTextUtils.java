package com.mivoro.android.suipaoandroid.function.rong;

/**
 * Text of a chat message as a message view shows it.
 */
public class MessageTextUtils {

    /**
     * The message text for a TextView of the given text size; a missing text shows as empty. The
     * app has no emoticon images, so the text is shown as it is and the size changes nothing.
     */
    public static CharSequence formatText(String text, float textSize) {
        return text == null ? "" : text;
    }
}
