// Stand-in for the chat SDK's image message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

public class ImageMessage {
    private android.net.Uri remoteUri;
    private String extra;

    public android.net.Uri getRemoteUri() {
        return remoteUri;
    }

    public String getExtra() {
        return extra;
    }
}
