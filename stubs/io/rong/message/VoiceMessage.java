// Stand-in for the chat SDK's voice message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

import io.rong.imlib.RongIMClient;

/**
 * Untagged, unlike the SDK's voice message.
 */
public class VoiceMessage extends RongIMClient.MessageContent {
    private android.net.Uri uri;

    public android.net.Uri getUri() {
        return uri;
    }

    @Override
    public byte[] encode() {
        return write("uri", String.valueOf(uri));
    }
}
