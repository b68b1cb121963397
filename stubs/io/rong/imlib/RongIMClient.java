// Stand-in for the chat SDK's client: its types, and the connected user's conversations kept by the in-process ChatServer.
package io.rong.imlib;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class RongIMClient {
    private final String userId;

    public RongIMClient(String userId) {
        this.userId = userId;
    }

    public interface ConnectCallback {
        enum ErrorCode { TOKEN_INCORRECT, USER_BLOCKED }

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {
        enum ErrorCode { NOT_CONNECTED, UNKNOWN_MESSAGE_TYPE, REJECTED }

        void onSuccess(int messageId);

        void onProgress(int messageId, int percent);

        void onError(int messageId, ErrorCode errorCode);
    }

    public interface GetUserInfoCallback {
        enum ErrorCode { NOT_FOUND }

        void onSuccess(UserInfo userInfo);

        void onError(ErrorCode errorCode);
    }

    public enum ConversationType {
        PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class UserInfo {
        private final String userId, name, portraitUri;

        public UserInfo(String userId, String name, String portraitUri) {
            this.userId = userId;
            this.name = name;
            this.portraitUri = portraitUri;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }

    public static class Group {
        public final String id, name, portraitUri;

        public Group(String id, String name, String portraitUri) {
            this.id = id;
            this.name = name;
            this.portraitUri = portraitUri;
        }
    }

    /** A message as its owner holds it; the content is null when its type is not registered here. */
    public static class Message {
        private final int messageId;
        private final ConversationType type;
        private final String targetId, senderUserId, objectName;
        private final MessageContent content;

        public Message(int messageId, ConversationType type, String targetId, String senderUserId, String objectName,
                MessageContent content) {
            this.messageId = messageId;
            this.type = type;
            this.targetId = targetId;
            this.senderUserId = senderUserId;
            this.objectName = objectName;
            this.content = content;
        }

        public int getMessageId() {
            return messageId;
        }

        public ConversationType getConversationType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getSenderUserId() {
            return senderUserId;
        }

        public String getObjectName() {
            return objectName;
        }

        public MessageContent getContent() {
            return content;
        }

        /** Local extra data: none is kept. */
        public String getExtra() {
            // A fixed empty string in this stub, unlike the SDK, where a message can carry local
            // extra data that is read back here.
            return "";
        }
    }

    /** A message's content, carried as JSON; each type has a (byte[]) constructor that reads it back. */
    public abstract static class MessageContent {
        private String extra = "";

        public abstract byte[] encode();

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        /** The fields as JSON, the extra with them. */
        protected byte[] write(String... namesAndValues) {
            try {
                JSONObject json = new JSONObject().put("extra", extra);
                for (int i = 0; i < namesAndValues.length; i += 2) {
                    json.put(namesAndValues[i], namesAndValues[i + 1]);
                }
                return json.toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /** Reads what write gave, setting the extra. */
        protected JSONObject read(byte[] data) {
            try {
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                extra = json.optString("extra");
                return json;
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public void removeConversation(ConversationType type, String targetId) {
        ChatServer.delete(userId, type, targetId, null);
    }

    public void clearConversations(ConversationType[] types) {
        for (ConversationType type : types) {
            ChatServer.delete(userId, type, null, null);
        }
    }

    /** The conversation's messages that others sent and the user has not opened. */
    public int getUnreadCount(ConversationType type, String targetId) {
        return ChatServer.unread(userId, type, targetId);
    }

    public int getTotalUnreadCount() {
        return ChatServer.unread(userId, null, null);
    }

    public void clearMessages(ConversationType type, String targetId) {
        ChatServer.delete(userId, type, targetId, null);
    }

    public void deleteMessages(int[] messageIds) {
        ChatServer.delete(userId, null, null, messageIds);
    }

    /** From the app's user info provider, else from what the user gave the app server. */
    public void getUserInfo(String userId, GetUserInfoCallback callback) {
        UserInfo info = io.rong.imkit.RongIM.userInfo(userId);
        if (info != null) {
            callback.onSuccess(info);
        } else {
            callback.onError(GetUserInfoCallback.ErrorCode.NOT_FOUND);
        }
    }
}
