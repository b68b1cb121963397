// Stand-in for the chat SDK's screens, plain: a conversation (opening it reads it), the conversation list, or the friends to pick from.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imlib.ChatServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConversationType;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String user = RongIM.getInstance().userId;
        String kind = getIntent().getStringExtra("type");
        final String targetId = getIntent().getStringExtra("targetId");
        final List<RongIMClient.Message> messages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        if (kind != null) {
            final ConversationType type = ConversationType.valueOf(kind);
            RongIMClient.Group group = RongIM.groupInfoProvider == null || type != ConversationType.GROUP ? null
                    : RongIM.groupInfoProvider.getGroupInfo(targetId);
            if (title.getText().length() == 0 && group != null) {
                title.setText(group.name);
            }
            for (ChatServer.Record record : ChatServer.messages(user, type, targetId)) {
                RongIMClient.Message message = RongIM.message(record);
                messages.add(message);
                lines.add(record.senderId + ": " + (message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent() : record.objectName));
            }
            ChatServer.markRead(user, type, targetId);
            title.setOnClickListener(v -> {
                if (RongIM.behaviorListener != null && RongIM.userInfo(targetId) != null) {
                    RongIM.behaviorListener.onClickUserPortrait(this, type, RongIM.userInfo(targetId));
                }
            });
        } else if (targetId.equals("friends") && RongIM.friendsProvider != null) {
            for (RongIMClient.UserInfo friend : RongIM.friendsProvider.getFriends()) {
                lines.add(friend.getName());
            }
        } else if (targetId.equals("list")) {
            for (ChatServer.Record record : ChatServer.messages(user, null, null)) {
                String line = record.type + " " + record.targetId;
                if (!lines.contains(line)) {
                    lines.add(line);
                }
            }
        }
        // The screen is a plain text list with no input box, so nothing can be sent from it,
        // unlike the SDK's chat screens.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only a conversation's messages react to a tap; a row of the conversation list opens
            // nothing, where the SDK opens that conversation.
            if (RongIM.behaviorListener != null && position < messages.size()) {
                RongIM.behaviorListener.onClickMessage(this, messages.get(position));
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(list);
        setContentView(layout);
    }
}
