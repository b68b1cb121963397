// Stand-in for the chat SDK's image message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

import io.rong.imlib.RongIMClient;

/**
 * Untagged, unlike the SDK's image message.
 */
public class ImageMessage extends RongIMClient.MessageContent {
    private android.net.Uri remoteUri;

    public android.net.Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public byte[] encode() {
        return write("remoteUri", String.valueOf(remoteUri));
    }
}
