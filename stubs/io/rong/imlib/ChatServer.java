// Stand-in for the chat server and the app server, in-process: users, tokens, blocking, groups, stored messages and delivery; the app server answers HTTP on 127.0.0.1.
package io.rong.imlib;

import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.RongIMClient.ConversationType;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ChatServer {
    /** A connected client. */
    public interface Session {
        /** Hands a message to the app; false while the app has no receive listener. */
        boolean receive(Record record, int left);

        void kicked();
    }

    /** One user's copy of a message, in the conversation (type, targetId) as that user sees it. */
    public static final class Record {
        public final int id;
        public final String owner, targetId, senderId, objectName;
        public final ConversationType type;
        public final byte[] content;
        boolean read, delivered;

        Record(int id, String owner, ConversationType type, String targetId, String senderId, String objectName, byte[] content) {
            this.id = id;
            this.owner = owner;
            this.type = type;
            this.targetId = targetId;
            this.senderId = senderId;
            this.objectName = objectName;
            this.content = content;
        }
    }

    private static final Map<String, String[]> users = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Long> blockedUntil = new HashMap<>();
    /** Members by "type:id" of a group, discussion or chat room. */
    private static final Map<String, Set<String>> members = new HashMap<>();
    private static final List<Record> records = new ArrayList<>();
    private static final Map<String, Session> online = new HashMap<>();
    private static int nextId;
    private static HttpServer http;

    /** Starts the app server once and returns its address, for the app's server address setting. */
    public static synchronized String startAppServer() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                String data = "";
                for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    if (field.startsWith("data=")) {
                        data = URLDecoder.decode(field.substring(5), "UTF-8");
                    }
                }
                byte[] reply = appServer(data).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            http.start();
        }
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The app server's commands: a name, then fields joined by "|*|"; answers {"code":200,...} or an error code. */
    static String appServer(String data) {
        String[] names = {"getToken", "userBlock", "userUnBlock", "messageSystemPublish"};
        int[] counts = {3, 2, 1, 4};
        try {
            for (int i = 0; i < names.length; i++) {
                String[] f = data.startsWith(names[i]) ? data.substring(names[i].length()).split("\\|\\*\\|", -1) : null;
                if (f == null || f.length != counts[i]) {
                    continue;
                }
                if (f[0].isEmpty()) {
                    break;
                }
                synchronized (ChatServer.class) {
                    if (i == 0) {
                        users.put(f[0], new String[] {f[1], f[2]});
                        String token = UUID.randomUUID().toString().replace("-", "");
                        tokens.put(token, f[0]);
                        return new JSONObject().put("code", 200).put("userId", f[0]).put("token", token).toString();
                    }
                    if (i < 3 && !users.containsKey(f[0])) {
                        return "{\"code\":404}";
                    }
                    if (i == 1) {
                        int days = Integer.parseInt(f[1].trim());
                        if (days <= 0) {
                            break;
                        }
                        blockedUntil.put(f[0], System.currentTimeMillis() + days * 86400000L);
                        Session session = online.remove(f[0]);
                        if (session != null) {
                            session.kicked();
                        }
                    } else if (i == 2) {
                        blockedUntil.remove(f[0]);
                    } else {
                        TextMessage message = new TextMessage(f[2]);
                        message.setExtra(f[3]);
                        if (send(f[0], ConversationType.SYSTEM, f[1], tag(TextMessage.class), message.encode()) < 0) {
                            break;
                        }
                    }
                    return "{\"code\":200}";
                }
            }
        } catch (NumberFormatException | JSONException e) {
            // a bad field is a bad request
        }
        return "{\"code\":400}";
    }

    public static String tag(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    public static synchronized String userOf(String token) {
        return tokens.get(token);
    }

    /** Name and portrait the user gave the app server, null for an unknown user. */
    public static synchronized String[] user(String userId) {
        return users.get(userId);
    }

    public static synchronized boolean blocked(String userId) {
        Long until = blockedUntil.get(userId);
        return until != null && until > System.currentTimeMillis();
    }

    /** Puts the user's session online, or with null takes it off. */
    public static synchronized void online(String userId, Session session) {
        if (session == null) {
            online.remove(userId);
        } else {
            online.put(userId, session);
        }
    }

    /**
     * Stores the message for its sender and each recipient and delivers it to those online. A group,
     * discussion or chat room takes messages from its members only; a blocked user sends nothing.
     * Returns the sender's message id, -1 when refused.
     */
    public static synchronized int send(String sender, ConversationType type, String targetId, String objectName, byte[] content) {
        if (targetId == null || targetId.isEmpty() || blocked(sender)) {
            return -1;
        }
        List<String> to = new ArrayList<>();
        boolean room = type == ConversationType.GROUP || type == ConversationType.DISCUSSION || type == ConversationType.CHATROOM;
        if (room) {
            Set<String> in = members.get(type.getValue() + ":" + targetId);
            if (in == null || !in.contains(sender)) {
                return -1;
            }
            to.addAll(in);
            to.remove(sender);
        } else {
            to.add(targetId);
        }
        Record own = new Record(++nextId, sender, type, targetId, sender, objectName, content);
        own.read = own.delivered = true;
        records.add(own);
        for (String user : to) {
            records.add(new Record(++nextId, user, type, room ? targetId : sender, sender, objectName, content));
        }
        for (String user : to) {
            deliver(user);
        }
        return own.id;
    }

    /** Hands the user's undelivered messages, oldest first, to the user's session if it takes them. */
    public static synchronized void deliver(String userId) {
        Session session = online.get(userId);
        List<Record> pending = new ArrayList<>();
        for (Record record : records) {
            if (record.owner.equals(userId) && !record.delivered) {
                pending.add(record);
            }
        }
        for (int i = 0; session != null && i < pending.size() && session.receive(pending.get(i), pending.size() - 1 - i); i++) {
            pending.get(i).delivered = true;
        }
    }

    /** The user's messages in a conversation; with a null type, all of them. */
    public static synchronized List<Record> messages(String owner, ConversationType type, String targetId) {
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (record.owner.equals(owner) && (type == null || record.type == type)
                    && (targetId == null || record.targetId.equals(targetId))) {
                found.add(record);
            }
        }
        return found;
    }

    public static synchronized int unread(String owner, ConversationType type, String targetId) {
        int count = 0;
        for (Record record : messages(owner, type, targetId)) {
            count += record.read || record.senderId.equals(owner) ? 0 : 1;
        }
        return count;
    }

    public static synchronized void markRead(String owner, ConversationType type, String targetId) {
        for (Record record : messages(owner, type, targetId)) {
            record.read = true;
        }
    }

    /** Deletes the user's messages with the given ids, or else those of a conversation (all of a type without a target). */
    public static synchronized void delete(String owner, ConversationType type, String targetId, int[] ids) {
        for (Iterator<Record> it = records.iterator(); it.hasNext(); ) {
            Record record = it.next();
            boolean match = false;
            for (int i = 0; ids != null && i < ids.length; i++) {
                match |= ids[i] == record.id;
            }
            if (record.owner.equals(owner) && (ids != null ? match
                    : record.type == type && (targetId == null || record.targetId.equals(targetId)))) {
                it.remove();
            }
        }
    }

    /** Adds the user to a group, discussion or chat room; false for an empty id. */
    public static synchronized boolean join(String userId, ConversationType type, String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        members.computeIfAbsent(type.getValue() + ":" + id, k -> new HashSet<>()).add(userId);
        return true;
    }

    /** False when the user was not a member. */
    public static synchronized boolean quit(String userId, ConversationType type, String id) {
        Set<String> in = members.get(type.getValue() + ":" + id);
        return in != null && in.remove(userId);
    }

    /** Makes the given groups the user's groups. */
    public static synchronized void syncGroups(String userId, List<String> ids) {
        for (Map.Entry<String, Set<String>> entry : members.entrySet()) {
            if (entry.getKey().startsWith(ConversationType.GROUP.getValue() + ":")) {
                entry.getValue().remove(userId);
            }
        }
        for (String id : ids) {
            join(userId, ConversationType.GROUP, id);
        }
    }
}
