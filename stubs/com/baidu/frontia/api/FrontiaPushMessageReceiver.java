// Stand-in for the push SDK's app receiver: turns the push server's broadcasts (PushManager.ACTION) into the callbacks the app implements.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!PushManager.ACTION.equals(intent.getAction())) {
            return;
        }
        int error = intent.getIntExtra("errorCode", 0);
        String request = intent.getStringExtra("requestId");
        switch (intent.getStringExtra("method")) {
            case "bind":
                onBind(context, error, intent.getStringExtra("appid"), intent.getStringExtra("userId"),
                        intent.getStringExtra("channelId"), request);
                break;
            case "message":
                onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom"));
                break;
            case "click":
                onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
                        intent.getStringExtra("custom"));
                break;
            case "setTags":
                onSetTags(context, error, intent.getStringArrayListExtra("success"), intent.getStringArrayListExtra("fail"), request);
                break;
            case "delTags":
                onDelTags(context, error, intent.getStringArrayListExtra("success"), intent.getStringArrayListExtra("fail"), request);
                break;
            default:
                break;
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

    /**
     * This stub never calls this, since onReceive has no unbind case, unlike the Baidu push SDK,
     * which reports an unbind's result here.
     */
    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId);

    /**
     * This stub never calls this either, since onReceive has no case for listing tags.
     */
    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);
}
