// Stand-in for the chat SDK's text message content.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;

/**
 * The SDK's own text message travels as RC:TxtMsg.
 */
@MessageTag("txt")
public class TextMessage extends RongIMClient.MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public TextMessage(byte[] data) {
        content = read(data).optString("content");
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return write("content", content);
    }
}
