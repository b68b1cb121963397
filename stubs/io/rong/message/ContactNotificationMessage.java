// Stand-in for the chat SDK's contact (friend request and answer) message content.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

/**
 * The SDK's own contact message travels as RC:ContactNtf.
 */
@MessageTag("contact")
public class ContactNotificationMessage extends RongIMClient.MessageContent {
    private String operation, sourceUserId, targetUserId, message;

    public static ContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId, String message) {
        ContactNotificationMessage content = new ContactNotificationMessage();
        content.operation = operation;
        content.sourceUserId = sourceUserId;
        content.targetUserId = targetUserId;
        content.message = message;
        return content;
    }

    private ContactNotificationMessage() {
    }

    public ContactNotificationMessage(byte[] data) {
        JSONObject json = read(data);
        operation = json.optString("operation");
        sourceUserId = json.optString("sourceUserId");
        targetUserId = json.optString("targetUserId");
        message = json.optString("message");
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        return write("operation", operation, "sourceUserId", sourceUserId, "targetUserId", targetUserId, "message", message);
    }
}
