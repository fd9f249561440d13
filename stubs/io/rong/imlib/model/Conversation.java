/*
 * Stand-in for RongCloud IMLib's Conversation (not served by Maven Central): only its
 * ConversationType, which says where a message goes.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        CHATROOM
    }
}
