// Stand-in for the chat SDK's command message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

import io.rong.imlib.RongIMClient;

/**
 * Untagged, unlike the SDK's command message.
 */
public class CommandNotificationMessage extends RongIMClient.MessageContent {
    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        return write("name", String.valueOf(name), "data", String.valueOf(data));
    }
}
