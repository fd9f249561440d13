/*
 * Stand-in for RongCloud IMLib's RongIMClient (not served by Maven Central; the real client has
 * native code, an app key and RongCloud's server). There is no server and messages stay in this
 * process: connect succeeds for any non-empty token (the token stands for the user id; an empty
 * one is "token incorrect"), joining and quitting a chat room succeed, and a sent message is
 * reported sent and then delivered to the registered OnReceiveMessageListener, as if another
 * member of the room had received it. A chat room message fails with NOT_IN_CHATROOM unless its
 * room was joined. Every callback runs on the main thread.
 */
package io.rong.imlib;

import android.content.Context;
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
    private static OnReceiveMessageListener receiveListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> joinedRooms = new HashSet<>();
    private String userId;

    public static void init(Context context, String appKey) {
    }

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
                    INSTANCE.userId = token;
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                joinedRooms.add(chatRoomId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                joinedRooms.remove(chatRoomId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final Message message = new Message(type, targetId, content, userId);
        final boolean inRoom = type != Conversation.ConversationType.CHATROOM || joinedRooms.contains(targetId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
                if (!inRoom) {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (receiveListener != null) {
                    receiveListener.onReceived(message, 0);
                }
            }
        });
    }

    /** Leaves every chat room and ends the connection. */
    public void logout() {
        joinedRooms.clear();
        userId = null;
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
        NOT_IN_CHATROOM
    }
}
