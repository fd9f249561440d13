package com.mivoro.android.suipaoandroid.function.rong;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

/**
 * The live room's chat over RongCloud IM: connects with the user's social token, joins and quits
 * the room's chat room and sends messages to it with the current user attached (the message views
 * show its name). Screens register a Handler; each gets, with the message content as obj,
 * MESSAGE_ARRIVED for a message from the room, MESSAGE_SENT for one of this user's that was sent
 * and MESSAGE_SEND_ERROR for one that was not. It also tells which view shows a message type.
 */
public class RongManager {

    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = -1;

    private static final List<Handler> handlers = new ArrayList<>();
    private static final Map<Class<? extends MessageContent>, Class<? extends BaseMsgView>> messageViews = new HashMap<>();

    static {
        messageViews.put(TextMessage.class, TextMsgView.class);
        messageViews.put(InformationNotificationMessage.class, InfoMsgView.class);
        messageViews.put(GiftMessage.class, GiftMsgView.class);
    }

    private static UserInfo currentUser;
    private static String chatRoomId;

    private static final RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            if (chatRoomId != null && chatRoomId.equals(message.getTargetId())) {
                post(MESSAGE_ARRIVED, message.getContent());
            }
            return true;
        }
    };

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.setOnReceiveMessageListener(receiveListener);
        RongIMClient.connect(token, callback);
    }

    /**
     * The user attached to every message sent from now on.
     */
    public static void setCurrentUser(UserInfo userInfo) {
        currentUser = userInfo;
    }

    public static synchronized void addHandler(Handler handler) {
        handlers.add(handler);
    }

    public static synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    /**
     * Joins the chat room, which becomes the one messages go to; defMessageCount is how many earlier
     * messages the room hands on when joined.
     */
    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        chatRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, callback);
    }

    /**
     * Forgets the chat room once it has been left.
     */
    public static void clearChatRoom() {
        chatRoomId = null;
    }

    /**
     * Forgets the chat room and ends the IM connection.
     */
    public static void logout() {
        chatRoomId = null;
        RongIMClient.getInstance().logout();
    }

    /**
     * Sends the content to the joined chat room as the current user.
     */
    public static void sendMessage(final MessageContent content) {
        content.setUserInfo(currentUser);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatRoomId, content, null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        post(MESSAGE_SENT, content);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        post(MESSAGE_SEND_ERROR, content);
                    }
                });
    }

    /**
     * The view class that shows this message type, or null when there is none.
     */
    public static Class<? extends BaseMsgView> getMessageView(Class<? extends MessageContent> contentClass) {
        return messageViews.get(contentClass);
    }

    private static synchronized void post(int what, MessageContent content) {
        for (Handler handler : new ArrayList<>(handlers)) {
            handler.obtainMessage(what, content).sendToTarget();
        }
    }
}
