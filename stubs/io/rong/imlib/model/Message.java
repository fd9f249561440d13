/*
 * Stand-in for RongCloud IMLib's Message (not served by Maven Central): a message's content with
 * its target (the chat room id).
 */
package io.rong.imlib.model;

public class Message {
    private final String targetId;
    private final MessageContent content;

    public Message(String targetId, MessageContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
