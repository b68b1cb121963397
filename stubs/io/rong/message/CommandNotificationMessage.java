// Stand-in for the chat SDK's command message content: a type the app checks received messages for; nothing here sends one.
package io.rong.message;

public class CommandNotificationMessage {
    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
