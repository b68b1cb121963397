// Stand-in for the chat SDK's profile message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

public class ProfileNotificationMessage {
    private String data;
    private String extra;

    public String getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }
}
