// Stand-in for the chat SDK's profile message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

import io.rong.imlib.RongIMClient;

/**
 * Untagged, unlike the SDK's profile message.
 */
public class ProfileNotificationMessage extends RongIMClient.MessageContent {
    private String data;

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        return write("data", String.valueOf(data));
    }
}
