// Stand-in for the chat SDK's kit: connects the app to the in-process ChatServer, sends and receives messages, and opens plain chat screens (RongActivity).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.ChatServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConversationType;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM implements ChatServer.Session {
    public interface OnReceiveMessageListener {
        void onReceived(RongIMClient.Message message, int left);
    }

    public interface ConversationBehaviorListener {
        boolean onClickUserPortrait(Context context, ConversationType conversationType, RongIMClient.UserInfo userInfo);

        boolean onClickMessage(Context context, RongIMClient.Message message);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED(0), DISCONNECTED(1), KICKED(2);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface GetUserInfoProvider {
        RongIMClient.UserInfo getUserInfo(String userId);
    }

    public interface GetFriendsProvider {
        List<RongIMClient.UserInfo> getFriends();
    }

    public interface GetGroupInfoProvider {
        RongIMClient.Group getGroupInfo(String groupId);
    }

    public interface OperationCallback {
        enum ErrorCode { NOT_CONNECTED, INVALID_PARAMETER, NOT_IN_GROUP }

        void onSuccess();

        void onError(ErrorCode errorCode);
    }

    private static RongIM instance;
    private static final Map<String, Class<?>> types = new HashMap<>();
    static ConversationBehaviorListener behaviorListener;
    static GetUserInfoProvider userInfoProvider;
    static GetFriendsProvider friendsProvider;
    static GetGroupInfoProvider groupInfoProvider;

    static {
        for (Class<?> type : new Class<?>[] {TextMessage.class, RichContentMessage.class,
                InformationNotificationMessage.class, ContactNotificationMessage.class}) {
            types.put(ChatServer.tag(type), type);
        }
    }

    /** The connected user, null while not connected. */
    String userId;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;

    public static void init(Context context) {
        if (instance == null) {
            instance = new RongIM();
        }
    }

    /** Null until init. */
    public static RongIM getInstance() {
        return instance;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static void registerMessageType(Class<?> type) throws AnnotationNotFoundException {
        if (ChatServer.tag(type) == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        types.put(ChatServer.tag(type), type);
    }

    /** Logs in with a token the app server issued; a blocked user is refused. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        // In this stub, connect runs synchronously: the callback fires before connect returns, and
        // a token is checked only against the in-process ChatServer. The SDK reports the result
        // asynchronously after reaching its server.
        String user = ChatServer.userOf(token);
        if (user == null || ChatServer.blocked(user)) {
            callback.onError(user == null ? RongIMClient.ConnectCallback.ErrorCode.TOKEN_INCORRECT
                    : RongIMClient.ConnectCallback.ErrorCode.USER_BLOCKED);
            return;
        }
        if (instance.userId != null) {
            ChatServer.online(instance.userId, null);
        }
        instance.userId = user;
        ChatServer.online(user, instance);
        instance.status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(user);
    }

    public static void setGetUserInfoProvider(GetUserInfoProvider provider, boolean cache) {
        // The cache flag is ignored here, so every lookup through userInfo asks the provider
        // again. In the SDK, the flag decides whether user info obtained from the provider is
        // cached.
        userInfoProvider = provider;
    }

    public static void setGetFriendsProvider(GetFriendsProvider provider) {
        friendsProvider = provider;
    }

    public static void setGetGroupInfoProvider(GetGroupInfoProvider provider) {
        groupInfoProvider = provider;
    }

    /** From the app's provider, else as the user gave it to the app server; null if neither knows. */
    public static RongIMClient.UserInfo userInfo(String userId) {
        RongIMClient.UserInfo info = userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
        String[] known = ChatServer.user(userId);
        return info != null || known == null ? info : new RongIMClient.UserInfo(userId, known[0], known[1]);
    }

    /** A stored message as the app sees it; its content is null when its type is not registered. */
    static RongIMClient.Message message(ChatServer.Record record) {
        RongIMClient.MessageContent content = null;
        Class<?> type = types.get(record.objectName);
        try {
            content = type == null ? null : (RongIMClient.MessageContent) type.getConstructor(byte[].class).newInstance(record.content);
        } catch (ReflectiveOperationException e) {
            content = null;
        }
        return new RongIMClient.Message(record.id, record.type, record.targetId, record.senderId, record.objectName, content);
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Messages that arrived while no listener was set are handed on now. */
    public void setReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
        if (userId != null) {
            ChatServer.deliver(userId);
        }
    }

    /** Messages stay on the server either way and arrive at the next connect. */
    public void disconnect(boolean receivePush) {
        if (userId != null) {
            ChatServer.online(userId, null);
            userId = null;
            status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    @Override
    public boolean receive(ChatServer.Record record, int left) {
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) {
            listener.onReceived(message(record), left);
        }
        return listener != null;
    }

    @Override
    public void kicked() {
        userId = null;
        status(ConnectionStatusListener.ConnectionStatus.KICKED);
    }

    /** Status changes reach the listener on the main thread. */
    private void status(final ConnectionStatusListener.ConnectionStatus status) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusListener != null) {
                statusListener.onChanged(status);
            }
        });
    }

    public RongIMClient getRongIMClient() {
        return new RongIMClient(userId);
    }

    public void sendMessage(ConversationType type, String targetId, RongIMClient.MessageContent content,
            RongIMClient.SendMessageCallback callback) {
        String tag = ChatServer.tag(content.getClass());
        int id = userId == null || types.get(tag) != content.getClass() ? -1
                : ChatServer.send(userId, type, targetId, tag, content.encode());
        if (id >= 0) {
            callback.onSuccess(id);
        } else {
            callback.onError(id, userId == null ? RongIMClient.SendMessageCallback.ErrorCode.NOT_CONNECTED
                    : types.get(tag) != content.getClass() ? RongIMClient.SendMessageCallback.ErrorCode.UNKNOWN_MESSAGE_TYPE
                    : RongIMClient.SendMessageCallback.ErrorCode.REJECTED);
        }
    }

    public void syncGroup(List<RongIMClient.Group> groups, OperationCallback callback) {
        if (userId == null) {
            callback.onError(OperationCallback.ErrorCode.NOT_CONNECTED);
            return;
        }
        List<String> ids = new ArrayList<>();
        for (RongIMClient.Group group : groups) {
            ids.add(group.id);
        }
        ChatServer.syncGroups(userId, ids);
        callback.onSuccess();
    }

    public void joinGroup(String groupId, String groupName, OperationCallback callback) {
        if (userId == null || !ChatServer.join(userId, ConversationType.GROUP, groupId)) {
            callback.onError(userId == null ? OperationCallback.ErrorCode.NOT_CONNECTED : OperationCallback.ErrorCode.INVALID_PARAMETER);
        } else {
            callback.onSuccess();
        }
    }

    public void quitGroup(String groupId, OperationCallback callback) {
        if (userId == null || !ChatServer.quit(userId, ConversationType.GROUP, groupId)) {
            callback.onError(userId == null ? OperationCallback.ErrorCode.NOT_CONNECTED : OperationCallback.ErrorCode.NOT_IN_GROUP);
        } else {
            callback.onSuccess();
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        open(context, ConversationType.PRIVATE, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String targetId, String title) {
        open(context, ConversationType.CUSTOMER_SERVICE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        open(context, ConversationType.GROUP, targetId, title);
    }

    /** Entering a chat room joins it. */
    public void startChatroom(Context context, String targetId, String title) {
        if (userId != null) {
            ChatServer.join(userId, ConversationType.CHATROOM, targetId);
        }
        open(context, ConversationType.CHATROOM, targetId, title);
    }

    public void startDiscussionChat(Context context, String targetId, String title) {
        open(context, ConversationType.DISCUSSION, targetId, title);
    }

    public void startConversationList(Context context) {
        open(context, null, "list", "");
    }

    public void startFriendSelect(Context context) {
        open(context, null, "friends", "");
    }

    private void open(Context context, ConversationType type, String targetId, String title) {
        context.startActivity(new Intent(context, RongActivity.class).putExtra("type", type == null ? null : type.name())
                .putExtra("targetId", targetId).putExtra("title", title));
    }
}
