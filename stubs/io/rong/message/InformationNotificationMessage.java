// Stand-in for the chat SDK's notice (grey bar) message content.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;

/**
 * The SDK's own notice travels as RC:InfoNtf.
 */
@MessageTag("info")
public class InformationNotificationMessage extends RongIMClient.MessageContent {
    private final String message;

    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    public InformationNotificationMessage(byte[] data) {
        message = read(data).optString("message");
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        return write("message", message);
    }
}
