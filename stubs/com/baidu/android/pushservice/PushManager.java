// Stand-in for the push service, in-process: binds the app by API key, keeps its tags, and delivers pushed messages and notifications to its receiver.
package com.baidu.android.pushservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    /** The broadcast that carries the service's results to the app's FrontiaPushMessageReceiver. */
    public static final String ACTION = "com.baidu.android.pushservice.action.RECEIVE";
    public static final int ERROR_NOT_BOUND = 10001;
    public static final int ERROR_BAD_REQUEST = 10002;

    /** An app bound on this device: its ids, its tags, and the context its receiver lives in. */
    private static class Binding {
        Context context;
        String appid, userId, channelId;
        final Set<String> tags = new LinkedHashSet<>();
    }

    /** Bindings by API key. */
    private static final Map<String, Binding> bound = new HashMap<>();
    private static int notificationId;

    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        Intent result = intent(context, "bind");
        if (loginType != 0 || apiKey == null || !apiKey.matches("[A-Za-z0-9]{8,64}")) {
            result.putExtra("errorCode", ERROR_BAD_REQUEST);
        } else {
            Binding binding = bound.get(apiKey);
            if (binding == null) {
                binding = new Binding();
                binding.appid = Integer.toString(Math.abs(apiKey.hashCode()) % 10000000);
                binding.userId = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1000000000000000000L);
                binding.channelId = Long.toString(Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 10000000000000000L);
                bound.put(apiKey, binding);
            }
            Binding previous = find(context); // an app is bound with one key at a time
            if (previous != null) {
                previous.context = null;
            }
            binding.context = context.getApplicationContext();
            result.putExtra("appid", binding.appid).putExtra("userId", binding.userId).putExtra("channelId", binding.channelId);
        }
        context.sendBroadcast(result);
    }

    public static synchronized void setTags(Context context, List<String> tags) {
        changeTags(context, tags, true);
    }

    public static synchronized void delTags(Context context, List<String> tags) {
        changeTags(context, tags, false);
    }

    /** Tags of 1 to 128 characters are kept; removing succeeds for the tags the app holds. */
    private static void changeTags(Context context, List<String> tags, boolean add) {
        Binding binding = find(context);
        ArrayList<String> success = new ArrayList<>(), fail = new ArrayList<>();
        for (String tag : tags == null ? new ArrayList<String>() : tags) {
            boolean done = binding != null && (add ? !tag.isEmpty() && tag.length() <= 128 : binding.tags.remove(tag));
            if (done && add) {
                binding.tags.add(tag);
            }
            (done ? success : fail).add(tag);
        }
        int error = binding == null ? ERROR_NOT_BOUND : success.isEmpty() ? ERROR_BAD_REQUEST : 0;
        context.sendBroadcast(intent(context, add ? "setTags" : "delTags").putExtra("errorCode", error)
                .putStringArrayListExtra("success", success).putStringArrayListExtra("fail", fail));
    }

    /**
     * The server's push: a message (transparent) or, with a title, a notification shown on the
     * device whose click reaches the app. To the app bound with the API key, or with a tag only
     * if it holds the tag. False when no bound app receives it.
     */
    public static synchronized boolean push(String apiKey, String tag, String title, String content) {
        Binding binding = bound.get(apiKey);
        if (binding == null || binding.context == null || (tag != null && !binding.tags.contains(tag))) {
            return false;
        }
        Context context = binding.context;
        if (title == null) {
            context.sendBroadcast(intent(context, "message").putExtra("message", content).putExtra("custom", ""));
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
        Intent click = intent(context, "click").putExtra("title", title).putExtra("description", content).putExtra("custom", "");
        Notification notification = new Notification.Builder(context, "push")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, ++notificationId, click,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(notificationId, notification);
        return true;
    }

    private static Binding find(Context context) {
        for (Binding binding : bound.values()) {
            if (binding.context != null && binding.context.getPackageName().equals(context.getPackageName())) {
                return binding;
            }
        }
        return null;
    }

    private static Intent intent(Context context, String method) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra("method", method)
                .putExtra("requestId", UUID.randomUUID().toString());
    }
}
