// Stand-in for the chat SDK's voice message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

public class VoiceMessage {
    private android.net.Uri uri;
    private String extra;

    public android.net.Uri getUri() {
        return uri;
    }

    public String getExtra() {
        return extra;
    }
}
