// Stand-in for the 易积分 ad SDK (org.adver.score): plain, no ad network here.
package org.adver.score.sdk;

import android.content.Context;

import org.adver.score.sdk.widget.UpdateScordNotifier;

public class YjfSDK {
    public static YjfSDK getInstance(Context context, UpdateScordNotifier notifier) {
        return new YjfSDK();
    }

    public void initInstance(String appId, String key, String devId, String channel) {
    }

    public void recordAppClose() {
    }
}
