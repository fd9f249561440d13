/*
 * Stand-in for RongCloud IMLib's RongIMClient (not served by Maven Central; the real client has
 * native code, an app key and RongCloud's server). There is no server and no other member in a
 * room: connect succeeds for any non-empty token (an empty one is "token incorrect"), joining and
 * quitting a chat room succeed, and a message sent to a joined chat room is reported sent (to any
 * other room it fails with NOT_IN_CHATROOM). No message ever arrives from others, so the receive
 * listener is never called. Every callback runs on the main thread.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> joinedRooms = new HashSet<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }

    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                joinedRooms.add(chatRoomId);
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                joinedRooms.remove(chatRoomId);
                callback.onSuccess();
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final Message message = new Message(targetId, content);
        final boolean inRoom = joinedRooms.contains(targetId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inRoom) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                }
            }
        });
    }

    /** Leaves every chat room and ends the connection. */
    public void logout() {
        joinedRooms.clear();
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        NOT_IN_CHATROOM;

        public String getMessage() {
            return name();
        }
    }
}
