// Stand-in for the chat SDK's rich (title, text and image) message content.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

/**
 * The SDK's own rich message travels as RC:ImgTextMsg.
 */
@MessageTag("rich")
public class RichContentMessage extends RongIMClient.MessageContent {
    private final String title, content, imgUrl;

    public RichContentMessage(String title, String content, String imgUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public RichContentMessage(byte[] data) {
        JSONObject json = read(data);
        title = json.optString("title");
        content = json.optString("content");
        imgUrl = json.optString("imgUrl");
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return write("title", title, "content", content, "imgUrl", imgUrl);
    }
}
